package unnamed;

/**
 * Shared defaults: a DefaultLayerType built with 17, and insets packed by ConstraintPacker from
 * four zeros and 0xF.
 */
public abstract class Defaults4 {

    public static final DefaultLayerType defaultStyle = new DefaultLayerType(17);
    public static final long defaultInsets;

    static {
        defaultInsets = ConstraintPacker.pack(0, 0, 0, 0, 0xF);
    }
}
