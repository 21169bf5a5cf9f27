/*
 * Observes lifecycle events and ignores every event except resume. On each resume it launches a
 * new coroutine in scope, built from the context, view model and both mutable states. All fields
 * are read when the event arrives, so they must be assigned before then.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.ui.notification.NotificationViewModel;

/**
 * 通知页面的生命周期观察器，ON_RESUME 时启动协程
 */
public final class NotificationObserver implements LifecycleObserver {
    public NotificationViewModel viewModel;
    public Context context;
    public CoroutineScope scope;
    public MutableValue firstState;
    public MutableValue secondState;

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_RESUME) {
            // A new coroutine starts on every resume, so repeated resumes run it again.
            CoroutineLauncher.launch(scope, null, new NotificationPermissionCoroutine(context, viewModel, firstState, secondState, null), 3);
        }
    }
}
