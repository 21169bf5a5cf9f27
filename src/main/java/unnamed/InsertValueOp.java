/*
 * A stage that pushes the object in slot 0 of the slice onto the result; the shared INSTANCE
 * passes 0, 1 and 1 to BaseStage.
 */
package unnamed;

public final class InsertValueOp extends BaseStage {
   public static final InsertValueOp INSTANCE = new InsertValueOp(0, 1, 1);

   public InsertValueOp(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void invoke(
      ArraySlice slice, ConstraintSet constraints, MeasureResult2 result, PlaceableScope scope, StageContext context
   ) {
      // Only slot 0 is read; the constraints, scope and context go unused.
      result.push(slice.objectAt(0));
   }
}
