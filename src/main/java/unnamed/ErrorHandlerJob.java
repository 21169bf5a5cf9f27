/*
 * Job node that runs the stored action whenever invoked, ignoring the cause; action must be set
 * first.
 */
package unnamed;

import kotlinx.coroutines.JobNode;

public final class ErrorHandlerJob extends JobNode {
   public Runnable action;

   @Override
   public final boolean getOnCancelling() {
      return false;
   }

   @Override
   public final void invoke(Throwable cause) {
      this.action.run();
   }
}
