package com.alberia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.BooleanState;
import unnamed.ShizukuSettingsHelper;

/**
 * Test-only application: the same Hilt component and the same preload as AlberiaApplication, without
 * its signing check, so tests can start behind it. It is not named TestAlberiaApplication, which
 * Robolectric would put in place of the manifest's application by its naming rule.
 */
public class AlberiaTestApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new AlberiaComponentSupplier(this));

    @Override
    public void onCreate() {
        super.onCreate();
        restartComposeMainDispatcher();
        generatedComponent();
        BooleanState.preload(this);
        ShizukuSettingsHelper.init(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Compose's main-thread dispatcher is one static object for the sandbox. When a test ends while
     * it has a dispatch posted, Robolectric drops the message with the looper and the dispatcher
     * stays marked as scheduled, so it would post no later dispatch. Each test starts by marking it
     * unscheduled and dispatching once, which posts the work it still holds (the global snapshot
     * manager's among it) again.
     */
    private static void restartComposeMainDispatcher() {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher)
                androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlinx.coroutines.CoroutineDispatcher.Key);
        try {
            java.lang.reflect.Field lock = dispatcher.getClass().getDeclaredField("lock");
            lock.setAccessible(true);
            synchronized (lock.get(dispatcher)) {
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    java.lang.reflect.Field flag = dispatcher.getClass().getDeclaredField(name);
                    flag.setAccessible(true);
                    flag.setBoolean(dispatcher, false);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, () -> { });
    }
}
