/*
 * Measure scope that also offers createChildren, which turns a content function and a constraints
 * object into a list of children.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function2;

public interface LayoutModifierFactory extends MeasureScope {

    List createChildren(Function2 content, Object constraints);

}
