package unnamed;

public final class ErrorHandlerJob extends JobListener {
   public CompletionAction action;

   @Override
   public final boolean isRecoverable() {
      return false;
   }

   @Override
   public final void onError(Throwable cause) {
      this.action.run();
   }
}
