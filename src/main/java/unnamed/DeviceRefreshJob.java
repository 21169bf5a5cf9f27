/*
 * A two-argument suspend lambda that, given a WifiPairingRequest, tells that request's dispatcher
 * to dispatch for the stored uid. invoke builds a fresh copy bound to the completion, stores the
 * request in value and runs doResume at once, so the work finishes without suspending.
 */
package unnamed;

public final class DeviceRefreshJob extends SuspendLambda implements SuspendFunction2 {
    public Object value;
    public final long uid;

    public DeviceRefreshJob(long j, Attachable attachable) {
        super(2, attachable);
        this.uid = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceRefreshJob deviceRefreshJobCreate = (DeviceRefreshJob) create((Attachable) obj2, (WifiPairingRequest) obj);
        Unit unit = Unit.INSTANCE;
        deviceRefreshJobCreate.doResume(unit);
        return unit;
    }

    @Override
    public final Attachable create(Attachable attachable, Object obj) {
        DeviceRefreshJob deviceRefreshJob = new DeviceRefreshJob(this.uid, attachable);
        deviceRefreshJob.value = obj;
        return deviceRefreshJob;
    }

    @Override
    public final Object doResume(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed earlier result is rethrown before the request is touched.
        AppUtils.throwIfFailure(obj);
        RequestDispatcher requestDispatcher = ((WifiPairingRequest) this.value).dispatcher;
        // Dispatches from the dispatcher's current value with the captured uid and a fixed 1.
        requestDispatcher.dispatch(requestDispatcher.current, this.uid, 1);
        return Unit.INSTANCE;
    }
}
