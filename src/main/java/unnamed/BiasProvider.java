/*
 * Marks a delegatable Compose node type and adds no members of its own.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface BiasProvider extends DelegatableNode {
}
