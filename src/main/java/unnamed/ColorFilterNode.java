/*
 * Holds a packed color and passes the boxed value to the painter slot, then stores it, only when
 * PackedSize.sameValue judges the new value different. Setting the current color again therefore
 * does nothing, and isOverlay always answers true.
 */
package unnamed;

public final class ColorFilterNode extends Modifier2 implements ColorTarget {
    public ComposableSlot painter;
    public long color;

    @Override
    public final void setColor(long value) {
        if (!PackedSize.sameValue(this.color, value)) {
            painter.draw(PackedSize.box(value));
            this.color = value;
        }
    }

    @Override
    public final boolean isOverlay() {
        return true;
    }
}
