/*
 * PropertyApplier is a callback whose kind chooses what it does with the value in valueState.
 * Kinds 0 and 1 copy that number into scaleX or scaleY. Kind 2 draws with the state's color, and
 * any other kind scales both axes by a pressed amount.
 */
package unnamed;

public final class PropertyApplier implements ContinuationCallback {
    public State valueState;
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        State e = this.valueState;
        switch (this.kind) {
            case 0:
                GraphicsScope instancePaint = (GraphicsScope) obj;
                instancePaint.setScaleX(((Number) e.getValue()).floatValue());
                return unit;
            case 1:
                GraphicsScope instancePaint2 = (GraphicsScope) obj;
                instancePaint2.setScaleY(((Number) e.getValue()).floatValue());
                return unit;
            case 2:
                DrawScope drawScope = (DrawScope) obj;
                long color = ((ColorValues) e.getValue()).value;
                // The low 32 bits of the packed size are read as a float and halved. A height of
                // 40 gives 20.
                float radius = Float.intBitsToFloat((int) (drawScope.getPackedSize() & 4294967295L)) / 2.0f;
                // The radius is packed into both halves of a long, so 20 becomes an equal pair
                // (20, 20).
                DrawScope.drawLayer$default(drawScope, color, 0L, 0L, ((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 4294967295L), null, 0.0f, 246);
                return unit;
            default:
                GraphicsScope instancePaint3 = (GraphicsScope) obj;
                // f is the part of the press scale below 1. A press scale of 0.8 gives 0.2.
                float f = 1.0f - SegmentedControl.pressScaleFor(instancePaint3.getPackedSize(), instancePaint3);
                // ScaleX and scaleY get the same value. For example, a state of 0.5 with a
                // press scale of 0.8 gives f 0.2 and f2 0.9.
                float f2 = 1.0f - (((Number) e.getValue()).floatValue() * f);
                instancePaint3.setScaleX(f2);
                instancePaint3.setScaleY(f2);
                return unit;
        }
    }

    public PropertyApplier(int kind) {
        this.kind = kind;
    }
}
