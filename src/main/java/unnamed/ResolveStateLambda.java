/*
 * Takes a holder from slot 1 and a state from slot 2 of the slice, registers that state with the
 * holder, and then reports that the state for movable content could not be resolved.
 */
package unnamed;

public final class ResolveStateLambda extends BaseStage {
   public static final ResolveStateLambda INSTANCE = new ResolveStateLambda(0, 4, 1);

   public ResolveStateLambda(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void invoke(
      ArraySlice slice, ConstraintSet constraints, MeasureResult2 result, PlaceableScope scope, StageContext context
   ) {
      ContentState state = (ContentState)slice.objectAt(2);
      ContentState targetState = (ContentState)slice.objectAt(3);
      StateHolder holder = (StateHolder)slice.objectAt(1);
      ContentKey key = (ContentKey)slice.objectAt(0);
      // Registration comes before the failure report, so the holder keeps the state even though
      // the stage then fails.
      holder.register(state);
      Diagnostics.fail("Could not resolve state for movable content");
      Logger2.check();
   }
}
