package unnamed;

/** Switch table for {@link HandleType}. */
public abstract class EnumSwitchMap {
    /**
     * Positions 0 to 2 hold 1 to 3. Each store has its own try block, so a NoSuchFieldError leaves
     * only that slot at 0.
     */
    public static final int[] $SwitchMap$unnamed$HandleType;

    static {
        int[] table = new int[HandleType.values().length];
        try {
            HandleType type = HandleType.Cursor;
            table[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HandleType type = HandleType.Cursor;
            table[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HandleType type = HandleType.Cursor;
            table[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HandleType = table;
    }
}
