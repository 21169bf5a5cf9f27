/*
 * Holds the state of one suspended call to owner.sample; on resume it stores the result and calls
 * sample again with itself.
 */
package unnamed;

import android.view.ScrollCaptureSession;

public final class SuspendingCallContinuation extends Continuation {

   public int scrollOffset;

   public int maxScroll;

   public Object resultValue;

   public int stateFlags;

   public ScrollCaptureSession captureSession;

   public final ScrollStateImpl owner;

   public ScrollTarget target;

   public SuspendingCallContinuation(ScrollStateImpl owner, final Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      SuspendingCallContinuation cc = this;
      cc.resultValue = result;
      // Sets the top bit of stateFlags and leaves the other bits as they were.
      cc.stateFlags |= -2147483648;
      return owner.sample(null, null, this);
   }
}
