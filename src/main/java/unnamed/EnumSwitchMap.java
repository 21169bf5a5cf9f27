/*
 * Builds a static int table sized to the Handle enum once at class load, filling slots 0, 1 and 2
 * with 1, 2 and 3.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

/** Switch table for {@link HandleType}. */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$HandleType;

    static {
        int[] table = new int[Handle.values().length];
        // Each slot is written in its own try block, so a NoSuchFieldError leaves only that slot
        // at 0 while the other slots are still filled.
        try {
            Handle type = Handle.Cursor;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle type = Handle.Cursor;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle type = Handle.Cursor;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HandleType = table;
    }
}
