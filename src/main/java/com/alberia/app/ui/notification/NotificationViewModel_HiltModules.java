/*
 * Registers NotificationViewModel with Hilt in two parts: BindsModule adds it to the ViewModel map
 * in the ViewModel component, and KeyModule adds its class-name key in the activity-retained
 * component.
 */
package com.alberia.app.ui.notification;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = NotificationViewModel.class)
public final class NotificationViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {

        @HiltViewModelMap
        public abstract ViewModel binds(NotificationViewModel notificationViewModel);
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        @HiltViewModelMap.KeySet
        public static String provide() {
            // Must equal the ViewModel's fully qualified name, so moving or renaming the class
            // needs this string updated.
            return "com.alberia.app.ui.notification.NotificationViewModel";
        }
    }
}
