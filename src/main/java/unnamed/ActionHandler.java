/*
 * Node type that receives a FocusProperties value through handle.
 */
package unnamed;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.node.DelegatableNode;

public interface ActionHandler extends DelegatableNode {
    void handle(FocusProperties action);
}
