/*
 * Supplies the motion duration scale for animations, following the system
 * "animator_duration_scale" setting. On the first getAnimationScale call it takes from ScaleCache
 * a StateValue shared per Context, creating one if needed: a content observer feeds a channel, and
 * the resulting flow is turned into state in its own main-thread scope, starting from the current
 * setting. It then copies the value into durationScale and launches a job in the recomposer scope,
 * so recomposer must be set before that first call. The remaining methods hand context-element
 * folding, lookup, removal and combining to SlotIterator.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.lang.invoke.VarHandle;

public final class AnimationDurationScale implements ScaleElement {
    /**
     * Holds the value that getAnimationScale returns; it must be set before the first call,
     * because that call writes to it.
     */
    public MutableFloatValue durationScale;
    public Context context;
    public CoroutineScope3 recomposer;
    public Job scaleJob;

    @Override
    public final Object foldWith(FoldFunction operation, Object initial) {
        return operation.apply(initial, this);
    }

    @Override
    public final Modifier2 bindFlow(Keyed key) {
        return SlotIterator.minusKey(this, key);
    }

    @Override
    public final float getAnimationScale() {
        // A null scaleJob marks the first call, or an earlier call that found no recomposer, so
        // that setup work runs again.
        if (scaleJob == null) {
            Context context = this.context;
            ContextCache cache = ScaleCache.CACHE;
            final StateValue scaleFactor;
            // one shared state per context, following the system animator duration scale setting
            synchronized (cache) {
                // The cache is locked for the whole lookup and insert, so two callers with the
                // same Context cannot create two observers.
                Object obj = cache.get(context);
                if (obj == null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                    EventChannel callbackFlow = Delay.createChannel(-1, 6, null);
                    // An async handler on the main looper delivers the observer's change
                    // callbacks.
                    Handler mainThreadHandler = Handler.createAsync(Looper.getMainLooper());
                    SettingsObserver contentObserver = new SettingsObserver(callbackFlow, mainThreadHandler, 0);
                    SuspendTask3 callbackFlowBlock = new SuspendTask3(contentResolver, uri, contentObserver, callbackFlow, context, null);
                    SuspendFunctionOwner timeoutFlow = new SuspendFunctionOwner(2);
                    timeoutFlow.block = callbackFlowBlock;
                    VarHandle.storeStoreFence();
                    JobHandle job = Objects2.newJob();
                    DispatcherImpl defaultDispatcher = Dispatchers.DEFAULT;
                    Modifier2 scopeContext = SlotIterator.plus(job, MainContext.MAIN);
                    CoroutineScope3 scope = new CoroutineScope3(scopeContext);
                    StartPolicy started = new StartPolicy();
                    VarHandle.storeStoreFence();
                    // The initial value is the setting as it is now, or 1.0 when the setting is
                    // absent.
                    obj = Delay.toState(timeoutFlow, scope, started,
                            Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                    cache.put(context, obj);
                }
                scaleFactor = (StateValue) obj;
            }
            durationScale.setFloat(((Number) scaleFactor.getValue()).floatValue());
            CoroutineScope3 coroutineScope3 = this.recomposer;
            if (coroutineScope3 == null) {
                Logger2.reportError("MotionDurationScale scale factor requested before recomposer loop start");
                // Returns 0 without setting scaleJob, so the next call repeats the setup once a
                // recomposer exists.
                return 0.0f;
            }
            this.scaleJob = BuildersKt.launch(coroutineScope3, null, new StateMachineLambda(scaleFactor, this, null, 27), 3);
        }
        return this.durationScale.getFloat();
    }

    @Override
    public final Modifier2 wrapFlow(Modifier2 context) {
        return SlotIterator.plus(this, context);
    }

    @Override
    public final KeyedItem flowOf(Keyed key) {
        return SlotIterator.get(this, key);
    }
}
