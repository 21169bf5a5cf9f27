/*
 * Removes the last N slots of the current group, where N is read from the stage's first int
 * argument. The slots in that range are released or detached before the range is cut, and the
 * count field is moved back by N when it lies at or after the group's start.
 */
package unnamed;

public final class RemoveRangeOp extends BaseStage {
    /**
     * Shared instance configured with one int argument, zero object arguments and mode 2.
     */
    public static final RemoveRangeOp INSTANCE = new RemoveRangeOp(1, 0, 2);

    public RemoveRangeOp(int intArgs, int objectArgs, int mode) {
        super(intArgs, objectArgs, mode);
    }

    @Override
    public final void apply(ArraySlice arraySlice, ConstraintSet constraintSet, MeasureResult2 measureResult2, PlaceableScope placeableScope, StageContext stageContext) {
        int removeCount = arraySlice.intAt(0);
        int startSlot = measureResult2.slotOf(measureResult2.currentGroup);
        int start = measureResult2.findFirst(measureResult2.groups, startSlot);
        int end = measureResult2.findEnd(measureResult2.groups, measureResult2.slotOf(measureResult2.currentGroup + 1));
        // When N exceeds the group's size this falls below start, so the loop clamps to start.
        int from = end - removeCount;
        // Release the trailing slots that are about to be removed
        for (int index = Math.max(start, from); index < end; index++) {
            Object obj = measureResult2.slots[measureResult2.physicalIndex(index)];
            if (obj instanceof Ref) {
                placeableScope.release((Ref) obj);
            } else if (obj instanceof ScopeUpdateRecord) {
                ((ScopeUpdateRecord) obj).detach();
            }
        }
        // Checked after the release loop, so with N of zero or less the loop has run over an empty
        // range before the failure.
        if (!(removeCount > 0)) {
            Preconditions.fail("Check failed");
        }
        int group = measureResult2.currentGroup;
        int groupSlot = measureResult2.slotOf(group);
        int groupStart = measureResult2.findFirst(measureResult2.groups, groupSlot);
        int groupEnd = measureResult2.findEnd(measureResult2.groups, measureResult2.slotOf(group + 1));
        int removeStart = groupEnd - removeCount;
        // Fails when the group holds fewer than N slots, for example 3 slots with N = 5.
        if (!(removeStart >= groupStart)) {
            Preconditions.fail("Check failed");
        }
        measureResult2.removeRange(removeStart, removeCount, group);
        int current = measureResult2.count;
        // A count before the group start is unaffected by the cut; e.g. count 10 with groupStart 4
        // and N 2 becomes 8.
        if (current >= groupStart) {
            measureResult2.count = current - removeCount;
        }
    }
}
