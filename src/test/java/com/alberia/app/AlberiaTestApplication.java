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
}
