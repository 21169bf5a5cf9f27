/*
 * Continuation that records the result it resumes with, marks labelBits, and re-enters owner.run,
 * passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
   public Object result;
   public int labelBits;
   public final SuspendTask owner;

   public SuspendContinuation(SuspendTask owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit (Integer.MIN_VALUE) and leaves the lower bits of labelBits as they
      // were.
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.run(null, this);
   }
}
