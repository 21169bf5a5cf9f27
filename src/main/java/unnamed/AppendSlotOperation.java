/*
 * Defines a stage that inserts one object into the builder's slot array directly after the slots
 * that belong to a given key. It then restores the builder's current index and end, moving each up
 * by one when the insertion lands at or before them. The key and the object are read from the
 * first two entries of the argument slice.
 */
package unnamed;

public final class AppendSlotOperation extends BaseStage {

    public static final AppendSlotOperation DEFAULT = new AppendSlotOperation(0, 2, 1);

    public AppendSlotOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(ArraySlice intState, ConstraintSet mapper, MeasureResult2 builder, PlaceableScope owners, StageContext lateinitImpure) {
        // If the object being appended is a Ref, it is passed to the observer's track and then to
        // the owner's release before it is stored.
        SlotKey slot = (SlotKey) intState.objectAt(0);
        Object slot0 = intState.objectAt(1);
        if (slot0 instanceof Ref) {
            owners.observer.track((Ref) slot0);
            owners.owner.release((Ref) slot0);
        }
        if (builder.inserting != 0) {
            Preconditions.require("Can only append a slot if not current inserting");
        }
        // The current index and end are saved here because findInsertIndex's result is written
        // into them temporarily before the shift.
        int intAnchor = builder.currentIndex;
        int i = builder.currentEnd;
        int iIndexOf = builder.indexOf(slot);
        int dataAnchor = builder.slotPosition(iIndexOf + 1);
        int iFindInsertIndex = builder.findInsertIndex(builder.base, dataAnchor);
        builder.currentIndex = iFindInsertIndex;
        builder.currentEnd = iFindInsertIndex;
        builder.shift(1, iIndexOf);
        // For example, with a saved index of 5 and an insert at 5, the index is restored as 6 and
        // the end also grows by one, so both still point past the same content.
        if (intAnchor >= iFindInsertIndex) {
            intAnchor++;
            i++;
        }
        builder.slots[iFindInsertIndex] = slot0;
        builder.currentIndex = intAnchor;
        builder.currentEnd = i;
    }
}
