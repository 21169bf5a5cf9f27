package unnamed;

/**
 * Constants: zeroIndex is 0, and zeroSize is packed from four zero ints at class load.
 */
public abstract class Sizes {

    public static final int zeroIndex = 0;
    public static final long zeroSize;

    static {
        zeroSize = ComposeAppUtils.packFourInts(0, 0, 0, 0);
    }
}
