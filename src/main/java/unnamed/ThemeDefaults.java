/*
 * Static defaults: an unset size of NaN by NaN, a shape made from two ValueMappers, a packed 0.01f
 * threshold and an animation spec built from that threshold.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final Dimensions UnsetSize;
    public static final CallbackPair DefaultShape;
    public static final long DefaultThreshold;
    public static final AnimationSpec2 DefaultStyle;

    static {
        UnsetSize = new Dimensions(Float.NaN, Float.NaN);
        DefaultShape = CallbackPairs.of(new ValueMapper(5), new ValueMapper(6));
        // Both halves hold the raw bits of 0.01f
        DefaultThreshold = (long) Float.floatToRawIntBits(0.01F) << 32
                | Float.floatToRawIntBits(0.01F) & 0xffffffffL;
        // DefaultThreshold must already be assigned when this line runs, so this line has to stay
        // after it.
        DefaultStyle = new AnimationSpec2(ElapsedTime.fromPacked(DefaultThreshold));
    }
}
