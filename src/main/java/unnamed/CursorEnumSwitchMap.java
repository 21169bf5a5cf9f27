/*
 * Builds a table with one slot per Handle constant, mapping ordinals 1, 2 and 0 to switch cases 1,
 * 2 and 3. A slot stays 0 if its NoSuchFieldError catch fires.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public abstract class CursorEnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SelectionHandle;

    static {
        int[] is = new int[Handle.values().length];
        try {
            Handle handle = Handle.Cursor;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Handle handle = Handle.Cursor;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Handle handle = Handle.Cursor;
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SelectionHandle = is;
    }
}
