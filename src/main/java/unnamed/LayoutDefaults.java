/*
 * Builds a default measure and a default layout snapshot once, in the static initializer.
 * computeScrollOffset turns an item index into a scroll offset. It uses the snapshot's item size,
 * spacing, padding, start offset and viewport, and never returns less than zero.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class LayoutDefaults {
    public static final UnitScale defaultMeasure;
    public static final LayoutSnapshot defaultLayoutState;

    public static final long computeScrollOffset(LayoutSnapshot state, int index) {
        int spacing = state.spacing;
        // For example, index 3, item size 100, spacing 10, beforePadding 20 and startOffset 0 give
        // 3 * 110 - 20 + 0 - 10 = 300.
        long offset = (long) index * (state.itemSize + spacing) + -state.beforePadding + state.startOffset - spacing;
        // For Horizontal the viewport is the width, from the high 32 bits; any other orientation
        // uses the height, from the low bits.
        int viewport = (int) (state.orientation == ValueSource3.Horizontal ? state.viewportSize() >> 32 : state.viewportSize() & 4294967295L);
        state.snapPosition.getClass();
        long clamped = offset - (viewport - ProfileText.coerceIn(0, 0, viewport));
        // An offset before the start clamps to 0.
        if (clamped < 0) {
            return 0L;
        }
        return clamped;
    }

    static {
        UnitScale measure = new UnitScale(0);
        // The fence publishes the measure before it is stored in the static field that the
        // snapshot below reads.
        VarHandle.storeStoreFence();
        defaultMeasure = measure;
        ValueSource3 orientation = ValueSource3.Vertical;
        CommandRunner commandRunner = CommandRunner.layoutEntry;
        MeasureFactory factory = new MeasureFactory(0x1);
        VarHandle.storeStoreFence();
        CoroutineScope3 coroutineScope3 = ScopeBuilders.createScope(EmptyContext.INSTANCE);
        long constraints = ConstraintPacker.pack(0, 0, 0, 0, 15);
        defaultLayoutState = new LayoutSnapshot(0, 0, 0, 0, 0, 0, commandRunner, factory, coroutineScope3, defaultMeasure, constraints);
    }
}
