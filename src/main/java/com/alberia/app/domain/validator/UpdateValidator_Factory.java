/*
 * Supplies UpdateValidator objects, which take no dependencies. create returns one shared factory,
 * but each get() call still returns a new validator.
 */
package com.alberia.app.domain.validator;

import dagger.internal.Provider;

public final class UpdateValidator_Factory implements Provider {
  @Override
  public UpdateValidator get() {
    return newInstance();
  }

  public static UpdateValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdateValidator newInstance() {
    return new UpdateValidator();
  }

  /**
   * The holder class is loaded on first use, so the single factory is made lazily and its creation
   * is thread-safe.
   */
  private static final class InstanceHolder {
    static final UpdateValidator_Factory INSTANCE = new UpdateValidator_Factory();
  }
}
