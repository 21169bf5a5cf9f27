/*
 * Base application class that injects the app from the singleton component once, when the app is
 * created. generatedComponent() delegates to componentManager, which is given an
 * AlberiaComponentSupplier bound to this application.
 */
package com.alberia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlberiaApplication extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AlberiaComponentSupplier(this));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // injected is set before the injection call, so a second call to hiltInternalInject does
    // nothing and the fields are never injected twice.
    if (!injected) {
      injected = true;
      ((AlberiaApplication_GeneratedInjector) generatedComponent()).injectAlberiaApplication(UnsafeCasts.<AlberiaApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so a subclass that calls super.onCreate() first
    // already sees its fields set.
    hiltInternalInject();
    super.onCreate();
  }
}
