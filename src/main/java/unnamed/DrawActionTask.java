/*
 * Runs one of several actions chosen by kind, each using the long value: building a border draw
 * action, resuming a frame callback's continuation, setting cursor handle semantics, or drawing
 * straight into a draw scope. The kind is fixed at construction, while value is a public field the
 * creator sets and invoke reads once per call.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DrawActionTask implements ContinuationCallback {
    public final int kind;
    public long value;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        long j = this.value;
        switch (i) {
            case 0:
                Event event = (Event) obj;
                // The high 32 bits of the packed size hold a float, and halving it gives
                // halfWidth, so 200 there yields 100.
                float intBitsToFloat = Float.intBitsToFloat((int) (event.params.getSize() >> 32)) / 2.0f;
                ComposeBorder border = BorderShapes.layoutBorder(event, intBitsToFloat);
                ProbeValue probeValue = new ProbeValue(j, 5);
                DrawAction drawAction = new DrawAction(0);
                drawAction.halfWidth = intBitsToFloat;
                drawAction.border = border;
                drawAction.probeValue = probeValue;
                // The fence orders the field writes above before the action is handed to drawWith,
                // so code reading the action later does not see those fields unset.
                VarHandle.storeStoreFence();
                return event.drawWith(drawAction);
            case 1:
                FrameCallbackHolder holder = (FrameCallbackHolder) obj;
                ContinuationCallback pointerInputHandler = holder.callback;
                // Nothing runs unless both a callback and a continuation are present, and a
                // throwing callback becomes a failure result so the continuation is still resumed.
                if (pointerInputHandler != null) {
                    ResumableTask continuation = holder.continuation;
                    if (continuation != null) {
                        Object result;
                        try {
                            result = pointerInputHandler.invoke(j);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            case 2:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                SelectionHandleInfo selectionHandleInfo = new SelectionHandleInfo(PointerHandlerKind.Cursor, j, HandleAnchor.Middle, true);
                receiver.set(SelectionHandleKeys.handleInfo, selectionHandleInfo);
                return unit;
            case 3:
                // Cases 3 and 4 make the same call with value as the first argument.
                DrawScope drawScope = (DrawScope) obj;
                DrawScope.g(drawScope, j, 0L, 0L, 0.0f, null, 0, 126);
                return unit;
            case 4:
                DrawScope drawScope2 = (DrawScope) obj;
                DrawScope.g(drawScope2, j, 0L, 0L, 0.0f, null, 0, 126);
                return unit;
            default:
                DrawScope drawScope3 = (DrawScope) obj;
                DrawScope.n0(drawScope3, j, 0.0f, 0L, 0.0f, null, 126);
                float armLength = drawScope3.K(4.1f);
                float strokeWidth = drawScope3.K(1.6f);
                long j2 = Color.c;
                // Two diagonal strokes crossing at the center.
                float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope3.y0() >> 32)) - armLength;
                float intBitsToFloat3 = Float.intBitsToFloat((int) (drawScope3.y0() & 4294967295L)) - armLength;
                // Each point is packed back with x in the high 32 bits and y in the low 32 bits,
                // and the mask keeps y's sign bits out of x. With y0() at (50, 50) and an arm of
                // 10, the first stroke runs from (40, 40) to (60, 60) and the second from (40, 60)
                // to (60, 40).
                long j3 = (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat2) << 32);
                float intBitsToFloat4 = Float.intBitsToFloat((int) (drawScope3.y0() >> 32)) + armLength;
                float intBitsToFloat5 = Float.intBitsToFloat((int) (drawScope3.y0() & 4294967295L)) + armLength;
                DrawScope.U(drawScope3, j2, j3, (Float.floatToRawIntBits(intBitsToFloat5) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat4) << 32), strokeWidth, 0.0f, 496);
                float intBitsToFloat6 = Float.intBitsToFloat((int) (drawScope3.y0() >> 32)) - armLength;
                float intBitsToFloat7 = Float.intBitsToFloat((int) (drawScope3.y0() & 4294967295L)) + armLength;
                long j4 = (Float.floatToRawIntBits(intBitsToFloat7) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat6) << 32);
                float intBitsToFloat8 = Float.intBitsToFloat((int) (drawScope3.y0() >> 32)) + armLength;
                float intBitsToFloat9 = Float.intBitsToFloat((int) (drawScope3.y0() & 4294967295L)) - armLength;
                DrawScope.U(drawScope3, j2, j4, (Float.floatToRawIntBits(intBitsToFloat9) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat8) << 32), strokeWidth, 0.0f, 496);
                return unit;
        }
    }

    public DrawActionTask(int i) {
        this.kind = i;
    }
}
