/*
 * Base class for NotificationHiderService that injects its fields through Hilt before the service
 * starts. onCreate calls inject, which fetches the service component lazily through
 * componentManager and hands this object to the injector interface. The lock and volatile field
 * make sure only one component manager is created, and the injected flag stops a second injection.
 */
package com.alberia.app.notification;

import android.service.notification.NotificationListenerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link android.service.notification.NotificationListenerService} that supports injection in
 * Hilt.
 */
public abstract class Hilt_NotificationHiderService extends NotificationListenerService implements
          GeneratedComponentManagerHolder {
  public final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager.
   */
  public volatile ServiceComponentManager serviceComponentManager;

  public boolean injected = false;

  /**
   * The only place a manager is created, and it is reached only through componentManager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag is set before injecting, so a repeated call does nothing even if the first injection
   * is still in progress.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((NotificationHiderService_GeneratedInjector) generatedComponent()).injectNotificationHiderService(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // service's setup runs.
    inject();
    super.onCreate();
  }

  /**
   * Checks the field once without the lock and again with it, so concurrent first calls create a
   * single manager.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }
}
