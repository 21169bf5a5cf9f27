package unnamed;

public final class SuspendLambdaContinuation extends t60 {
    public Object value;
    public int label;
    public final yt1 receiver;

    public SuspendLambdaContinuation(yt1 receiver, t60 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object s(Object value) {
        this.value = value;
        // Marks the continuation as resumed before re-entering the suspending call
        this.label |= 0x80000000;
        // Re-enters a with both long arguments zero; the state travels in this continuation
        // instead.
        return this.receiver.a(0L, 0L, this);
    }
}
