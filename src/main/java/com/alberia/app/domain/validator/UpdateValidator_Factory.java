package com.alberia.app.domain.validator;

import M0.a_2;

import updatevalidator.InstanceHolder;

public final class UpdateValidator_Factory implements a_2 {
  @Override
  public UpdateValidator get() {
    return newInstance();
  }

  /**
   * Returns InstanceHolder.INSTANCE rather than allocating a new factory.
   */
  public static UpdateValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no dependencies.
   */
  public static UpdateValidator newInstance() {
    return new UpdateValidator();
  }
}
