/*
 * DelegatableNode that supplies a value on demand through provide.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface ValueProvider3 extends DelegatableNode {
    Object provide();
}
