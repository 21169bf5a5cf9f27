package unnamed;

/** A window position in pixels. */
public final class WindowOffset {
    public final int x;
    public final int y;

    public WindowOffset(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
