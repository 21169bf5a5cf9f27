package unnamed;

public abstract class DefaultScales {

    /**
     * A single shared scale of 1.0 on both axes.
     */
    public static final ScaleFactor unitScale = AsnUtil.scaleOf(1.0F, 1.0F);
}
