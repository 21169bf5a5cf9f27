/*
 * Holds the saved locals and resume state of a suspended
 * NotificationRepository.getShowOnlySystemApps call. When resumed, invokeSuspend stores the
 * incoming value in result, sets the sign bit of suspendFlags and calls getShowOnlySystemApps
 * again with this object.
 */
package unnamed;

public final class GetShowOnlySystemAppsContinuation extends SuspendContinuation {
    public String sessionId;
    public String token;
    public Boolean success;
    public Exception error;
    public int pageIndex;
    public int retryCount;
    public long timestamp;
    public Object result;
    public int suspendFlags;
    public final NotificationRepository repository;

    public GetShowOnlySystemAppsContinuation(NotificationRepository repository, SuspendContinuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Or-ing in Integer.MIN_VALUE sets only the top bit, so any lower bits already in
        // suspendFlags survive the resume.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.getShowOnlySystemApps(this);
    }
}
