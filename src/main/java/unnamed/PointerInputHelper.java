package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Attaches a pointer input handler, keyed by a single key, to a modifier chain.
 */
public abstract class PointerInputHelper {
    public static final InputKey defaultTag = new InputKey(DefaultContext.DEFAULT, null);

    public static final ComposeModifierChain pointerInput(ComposeModifierChain modifier, Object key1, PointerInputEventHandler pointerInputEventHandler) {
        // Only key1 is passed; the other two key slots are null.
        return modifier.then(new PointerInputNode(key1, null, null, pointerInputEventHandler, 6));
    }
}
