package unnamed;

public final class SliderSegment {

    public lg state;
    public AnimatedValue tooltip;
    public ActionFunction onClick;
    public float start;
    public float end;
    public boolean selected;
    public boolean enabled;

    /**
     * The range is half-open: start is inside and end is outside, so adjacent segments never both
     * claim a boundary. NaN always returns false.
     */
    public final boolean contains(float f) {
        if (f >= start) {
            return f < end;
        }
        return false;
    }
}
