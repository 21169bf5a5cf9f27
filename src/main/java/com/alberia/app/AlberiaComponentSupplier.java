/*
 * Gives Hilt's application component manager a way to build the singleton dependency component,
 * seeded with the Application through an ApplicationContextModule so bindings that need the
 * application context receive it.
 */
package com.alberia.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's singleton component for its ApplicationComponentManager.
 */
public final class AlberiaComponentSupplier implements ComponentSupplier {
  public final Application application;

  public AlberiaComponentSupplier(Application application) {
    this.application = application;
  }

  @Override
  public Object get() {
    // Every call builds a fresh component.
    return DaggerAlberiaApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(application))
        .build();
  }
}
