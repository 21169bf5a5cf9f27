/*
 * Two-argument lambda whose constructor picks the role: wrapping an ExitTransitionState gives a
 * predicate over enter/exit states, wrapping a PageState gives a composable that renders
 * WallpaperUi.Section.
 */
package unnamed;

public final class PostExitLambda extends BaseLambda implements SuspendFunction2 {
   public final int variant;
   public final Object target;

   /**
    * flags plays no part; this constructor always selects variant 1.
    */
   public PostExitLambda(PageState state, int flags) {
      super(2);
      this.variant = 1;
      this.target = state;
   }

   public PostExitLambda(ExitTransitionState state) {
      super(2);
      this.variant = 0;
      this.target = state;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int variant = this.variant;
      boolean finished = true;
      Object target = this.target;
      switch (variant) {
         case 0: {
            EnterExitState current = (EnterExitState) arg1;
            EnterExitState next = (EnterExitState) arg2;
            EnterExitState postExit = EnterExitState.PostExit;
            boolean result;
            // True only when both states are PostExit and the transition is not seeking.
            if (current == postExit && next == postExit && !((ExitTransitionState) target).transition.seeking) {
               result = finished;
            } else {
               result = false;
            }

            return result;
         }
         default: {
            ComposeContext context = (ComposeContext) arg1;
            ((Number) arg2).intValue();
            WallpaperUi.Section((PageState) target, context, AppUtils.changedFlags(1));
            return UnitValue.INSTANCE;
         }
      }
   }
}
