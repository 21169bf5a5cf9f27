/*
 * provide ignores the canvas context and returns this provider, held value included.
 */
package unnamed;

public final class ValueProvider implements ValueSource {
    public HeldValue value;

    @Override
    public final Object provide(CanvasContext canvasContext) {
        return this;
    }
}
