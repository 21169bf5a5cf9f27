package unnamed;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * A delegatable node for touch handling whose defaults report not pressed, not revealing and
 * enabled. Implementers must supply `onTouch`, which receives a semantics receiver.
 */
public interface TouchHandler extends DelegatableNode {
    default boolean isPressed() {
        return false;
    }

    default boolean isRevealing() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }

    void onTouch(SemanticsPropertyReceiver event);
}
