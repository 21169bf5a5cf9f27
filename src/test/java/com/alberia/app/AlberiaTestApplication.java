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
        resetComposeMainDispatcher();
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
     * stays marked as scheduled, so no later test's composition would advance. Start each test with
     * it idle.
     */
    private static void resetComposeMainDispatcher() {
        try {
            Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()
                    .get(kotlinx.coroutines.CoroutineDispatcher.Key);
            Class<?> type = dispatcher.getClass();
            java.lang.reflect.Field lock = type.getDeclaredField("lock");
            lock.setAccessible(true);
            synchronized (lock.get(dispatcher)) {
                for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                    java.lang.reflect.Field flag = type.getDeclaredField(name);
                    flag.setAccessible(true);
                    flag.setBoolean(dispatcher, false);
                }
                for (String name : new String[] {"toRunTrampolined", "toRunOnFrame"}) {
                    java.lang.reflect.Field queue = type.getDeclaredField(name);
                    queue.setAccessible(true);
                    ((java.util.Collection<?>) queue.get(dispatcher)).clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
