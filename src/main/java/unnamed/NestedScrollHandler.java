/*
 * Contract for a layout step taking a density, an int, two int arrays and a layout direction;
 * spacing defaults to zero.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface NestedScrollHandler {
    void layout(Density canvasContext, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2);


    default float getSpacing() {
        return 0.0f;
    }
}
