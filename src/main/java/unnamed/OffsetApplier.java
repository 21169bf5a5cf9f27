/*
 * Forwards node-tree edits to a delegate, shifting indexes by offset only at the top level.
 * insert, move and remove add offset while downDepth is 0, down and up change that depth and
 * forward the call, and up at depth 0 fails. The remaining calls forward to the delegate cast as
 * NodeApplier, EditorState or Reducer, so the delegate must implement the interface that matches
 * each call. The index-mapping methods also check their results against offset and downDepth.
 */
package unnamed;

public final class OffsetApplier implements NodeApplier, EditorState, DepthAware {
    public Object delegate;
    public int offset;
    public int downDepth;

    /**
     * Starts with offset and depth at 0 and a new 256-slot OffsetApplier array as the delegate.
     */
    public OffsetApplier() {
        this.offset = 0;
        this.downDepth = 0;
        this.delegate = new OffsetApplier[256];
    }

    /**
     * offset comes from i and downDepth from i2.
     */
    public OffsetApplier(EditorState editorState, int i, int i2) {
        this.delegate = editorState;
        this.offset = i;
        this.downDepth = i2;
    }

    /**
     * Leaves delegate null and both counters at 0.
     */
    public OffsetApplier(int i) {}

    @Override
    public final void insertTopDown(int i, Object obj) {
        ((NodeApplier) this.delegate).insertTopDown(i + (this.downDepth == 0 ? this.offset : 0), obj);
    }

    @Override
    public final void down(Object obj) {
        // The depth is raised before forwarding, so any insert made from here on is no longer
        // shifted.
        this.downDepth++;
        ((NodeApplier) this.delegate).down(obj);
    }

    @Override
    public final void clear() {
        ((NodeApplier) this.delegate).clear();
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        ((NodeApplier) this.delegate).insertBottomUp(i + (this.downDepth == 0 ? this.offset : 0), obj);
    }

    @Override
    public final void move(int i, int i2, int i3) {
        // Both indexes shift by the same amount and the count is unchanged: with offset 3 at depth
        // 0, move(0, 4, 2) becomes move(3, 7, 2).
        int i4 = this.downDepth == 0 ? this.offset : 0;
        ((NodeApplier) this.delegate).move(i + i4, i2 + i4, i3);
    }

    @Override
    public final Object getCurrent() {
        return ((NodeApplier) this.delegate).getCurrent();
    }

    @Override
    public final void remove(int i, int i2) {
        ((NodeApplier) this.delegate).remove(i + (this.downDepth == 0 ? this.offset : 0), i2);
    }

    @Override
    public final int getDepth() {
        return this.downDepth;
    }

    @Override
    public final AnimVector valueAt(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((Reducer) this.delegate).valueAt(j, initial, target, velocity);
    }

    @Override
    public final void apply(Lambda2 block, Object obj) {
        ((NodeApplier) this.delegate).apply(block, obj);
    }

    @Override
    public final int originalToTransformed(int i) {
        int iN = ((EditorState) this.delegate).originalToTransformed(i);
        if (i >= 0 && i <= this.downDepth) {
            OffsetChecks.checkTransformed(iN, this.offset, i);
        }
        return iN;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final AnimVector velocityAt(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((Reducer) this.delegate).velocityAt(j, initial, target, velocity);
    }

    @Override
    public final int transformedToOriginal(int i) {
        int iR = ((EditorState) this.delegate).transformedToOriginal(i);
        if (i >= 0 && i <= this.offset) {
            OffsetChecks.checkOriginal(iR, this.downDepth, i);
        }
        return iR;
    }

    @Override
    public final void up() {
        // up must follow a matching down, and depth 0 fails before anything is forwarded.
        if (this.downDepth <= 0) {
            RuntimeErrors.fail("OffsetApplier up called with no corresponding down");
        }
        this.downDepth--;
        ((NodeApplier) this.delegate).up();
    }
}
