/*
 * Supplies NotificationViewModel's key string as a Dagger provider. create() returns one shared
 * instance held in a nested holder class, which is created lazily on first use; get() and
 * provide() both read KeyModule's string and reject null.
 */
package com.alberia.app.ui.notification;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        String value = NotificationViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }

    private static final class InstanceHolder {
        static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
