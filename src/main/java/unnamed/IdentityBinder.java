/*
 * Binds to itself: bind ignores the canvas context and returns this same instance.
 */
package unnamed;

public final class IdentityBinder implements BindTarget {
    public SliderSegment delegate;

    @Override // unnamed.BindTarget
    public final Object bind(CanvasContext canvasContext) {
        return this;
    }
}
