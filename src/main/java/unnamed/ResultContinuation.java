/*
 * Resume object for NotificationRepository.saveHiddenState. On resume it records the incoming
 * value, flags label, and re-enters saveHiddenState with itself as the last argument.
 */
package unnamed;

public final class ResultContinuation extends ContinuationStep {
    public int I$0;
    public int I$1;
    public long J$0;
    public Exception L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public boolean Z$0;
    public int label;
    public final NotificationRepository owner;
    public Object result;

    public ResultContinuation(NotificationRepository repository, ContinuationStep completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORs in the sign bit while leaving the lower bits as they were; for example, label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveHiddenState(null, false, this);
    }
}
