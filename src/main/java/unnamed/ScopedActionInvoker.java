/*
 * One callback class serving eight unrelated actions, chosen by the variant given to the
 * constructor; first and second hold the values each action captured, and the invoke argument is
 * cast to whatever that action expects. Several variants act as effect bodies that do their setup
 * and return a DisposeHandle carrying the captured pair, so the matching cleanup can undo it. The
 * rest update a cache, forward a value to a callback, or set composition content, and return Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ScopedActionInvoker implements ContinuationCallback {

    /**
     * Fixed at construction; it alone decides how first, second and the argument are interpreted.
     */
    public final int variant;

    public Object first;
    public Object second;
    public ScopedActionInvoker(int i2) {
        this.variant = i2;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                EffectTarget effectTarget = (EffectTarget) this.first;
                EffectEntry effectEntry = (EffectEntry) this.second;
                DisposableScope scope = (DisposableScope) obj;

                // The handle keeps target and entry for its cleanup; this variant does no setup of
                // its own.
                DisposeHandle handle = new DisposeHandle(14);
                handle.first = effectTarget;
                handle.second = effectEntry;
                VarHandle.storeStoreFence();

                return handle;
            case 1:
                SyncedCache syncedCache = (SyncedCache) this.first;
                CacheKey cacheKey = (CacheKey) this.second;
                CacheValue cacheValue = (CacheValue) obj;
                FontCompatHelper lock = (FontCompatHelper) syncedCache.lock;
                // Store or drop the entry while holding the cache lock
                synchronized (lock) {
                    // Values not marked cacheable are removed rather than stored, so an older
                    // entry under the same key does not survive.
                    if (cacheValue.cacheable) {
                        ((CacheStore) syncedCache.cache).put(cacheKey, cacheValue);
                    } else {
                        ((CacheStore) syncedCache.cache).remove(cacheKey);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ReadOptions readOptions = (ReadOptions) this.first;
                ContinuationCallback callback = (ContinuationCallback) this.second;
                ((Long) obj).longValue();
                float accumulated = readOptions.accumulated;
                // Resetting before the callback runs delivers each accumulated amount once, and
                // anything added during the callback starts a new total.
                readOptions.accumulated = 0.0f;
                callback.invoke(accumulated);
                return Unit.INSTANCE;
            case 3:
                return UpdateViewModel.handleCompletion(
                        (UpdateViewModel) this.first,
                        (UpdateJobInfo) this.second,
                        (Throwable) obj);
            case 4:
                List list = (List) this.first;
                Context context = (Context) this.second;
                CoroutineScope2 listScope = (CoroutineScope2) obj;
                // The item count is taken now and passed to items along with a TaskList and an
                // item content closure, both holding the same list.
                int size = list.size();
                TaskList taskList = new TaskList(5);
                taskList.items = list;
                VarHandle.storeStoreFence();
                ItemContentLambda closure = new ItemContentLambda();
                closure.items = list;
                closure.context = context;

                VarHandle.storeStoreFence();
                listScope.items(size, null, taskList, new ComposableLambda2(802480018, closure, true));
                return Unit.INSTANCE;
            case 5:
                ViewAttacher viewAttacher = (ViewAttacher) this.first;
                View view = (View) this.second;
                DisposableScope scope2 = (DisposableScope) obj;

                // The view is attached at once; the returned handle keeps attacher and view so the
                // pairing can be undone on disposal.
                viewAttacher.attach(view);

                DisposeHandle handle2 = new DisposeHandle(16);
                handle2.first = viewAttacher;
                handle2.second = view;
                VarHandle.storeStoreFence();

                return handle2;
            case 6:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                Context context2 = (Context) this.second;
                DisposableScope scope3 = (DisposableScope) obj;
                WorkerJob job = WirelessDebuggingManager.monitorJob;
                // The monitor job lives in static fields, and a new one is launched only when none
                // exists or the previous one is no longer active, so repeated entries don't start
                // duplicates.
                if (job == null || !job.isActive()) {
                    WirelessDebuggingManager.monitorJob = CoroutineLauncher.launchJob(WirelessDebuggingManager.scope, null, new ScopeTask(2, null, 1), 3);
                }
                LifecycleEventHandler eventHandler = new LifecycleEventHandler(2);
                eventHandler.context = context2;
                VarHandle.storeStoreFence();

                // The observer is registered before the handle is built, and the handle keeps
                // owner and observer so it can be removed again.
                lifecycleOwner.getLifecycle().addObserver(eventHandler);
                DisposeHandle handle3 = new DisposeHandle(17);
                handle3.first = lifecycleOwner;
                handle3.second = eventHandler;
                VarHandle.storeStoreFence();

                return handle3;
            case 7:
                Node annotatedText = (Node) this.first;
                ContinuationCallback callback2 = (ContinuationCallback) this.second;
                int intValue = (Integer) obj;
                // Only the first URL annotation covering the single offset intValue is used; with
                // none, the callback is not invoked.
                TextAnnotation annotation = (TextAnnotation) CollectionsKt3.firstOrNull(annotatedText.getAnnotations(intValue, intValue, "URL"));
                if (annotation != null) {
                    callback2.invoke(annotation.item);
                }
                return Unit.INSTANCE;
            default:
                CompositionWrapper wrapper = (CompositionWrapper) this.first;
                SuspendFunction2 content = (SuspendFunction2) this.second;
                OwnerInfo ownerInfo = (OwnerInfo) obj;
                // A disposed wrapper ignores every later owner update.
                if (!wrapper.disposed) {
                    LifecycleOwner owner = ownerInfo.getLifecycleOwner();
                    View ownerView = ownerInfo.view;
                    LifecycleHandle lifecycle = owner.getLifecycle();
                    // The latest content is recorded before any lifecycle check, so it is kept
                    // even when nothing is composed in this call.
                    wrapper.lastContent = content;
                    if (wrapper.addedLifecycle == null) {
                        // Observers must be added on the view's own thread
                        if (!ObjectUtils.areEqual(Looper.myLooper(), ownerView.getHandler().getLooper())) {
                            // Off the view's thread, wrapper and lifecycle are handed to a posted
                            // action instead of being registered here.
                            PostedAction runnable = new PostedAction(8);
                            runnable.first = wrapper;
                            runnable.second = lifecycle;
                            VarHandle.storeStoreFence();

                            ownerView.post(runnable);
                        } else {
                            wrapper.addedLifecycle = lifecycle;
                            lifecycle.addObserver(wrapper);
                        }
                    } else if (((LifecycleStateHolder) lifecycle).currentState.compareTo(Settings2.CREATED) >= 0) {
                        CompositionHandle composition = wrapper.composition;
                        ContentLambda contentLambda = new ContentLambda(15);
                        contentLambda.wrapper = wrapper;
                        contentLambda.owners = ownerInfo;
                        contentLambda.content = content;
                        VarHandle.storeStoreFence();
                        composition.setContent(new ComposableLambda2(-1723985096, contentLambda, true));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
