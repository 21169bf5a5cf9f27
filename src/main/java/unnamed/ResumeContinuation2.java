/*
 * Stores the value it is resumed with, sets the resumed flag, and then calls
 * SuspendOperations.await again with this continuation, returning whatever that call returns.
 */
package unnamed;

public final class ResumeContinuation2 extends SuspendContinuation {
	public Object result;

	public int stateBits;
	public OverlayResultHolder owner;

	@Override
	public final Object invokeSuspend(Object onButtonClick) {
		this.result = onButtonClick;
		// The sign bit marks the continuation as resumed.
		this.stateBits |= Integer.MIN_VALUE;
		final Object obj = SuspendOperations.await(null, null, this);
		return obj;
	}

	public ResumeContinuation2(Attachable continuation) {
		super(continuation);
	}
}
