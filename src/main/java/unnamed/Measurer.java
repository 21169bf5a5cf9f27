package unnamed;

public interface Measurer {
    /**
     * size is a packed long of two 32-bit halves.
     */
    ValueWriter measure(long size, LayoutDirection layoutDirection, CanvasContext canvasContext);
}
