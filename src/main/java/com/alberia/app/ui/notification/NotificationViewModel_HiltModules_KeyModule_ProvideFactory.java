package com.alberia.app.ui.notification;

import factoryholders.KeyModuleProvideFactoryHolder;

import providers.InstanceProvider;

import checks.ProvisionChecks;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements InstanceProvider {

    /**
     * Returns one shared instance from the holder instead of a new factory each time.
     */
    public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return KeyModuleProvideFactoryHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String value = NotificationViewModel_HiltModules.KeyModule.provide();
        // The key passes through checkProvided before it is returned, whether the caller uses
        // get() or provide().
        ProvisionChecks.checkProvided(value);
        return value;
    }
}
