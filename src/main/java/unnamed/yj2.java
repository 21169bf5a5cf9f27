package unnamed;

public final class yj2 {
    public jn2 a;
    public int b;
    public r71 c;
    public yu1 d;

    /**
     * Labels each field in debug text, e.g. depth=2 when b is 2.
     */
    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + a + ", depth=" + b + ", viewportBoundsInWindow=" + c + ", coordinates="
                + d + ")";
    }
}
