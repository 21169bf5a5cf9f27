package com.alberia.app.domain.util;

import M0.a_2;

import versioncomparator.InstanceHolder;

public final class VersionComparator_Factory implements a_2 {
  @Override
  public VersionComparator get() {
    return newInstance();
  }

  /**
   * Returns InstanceHolder.INSTANCE rather than allocating a new factory.
   */
  public static VersionComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Takes no dependencies.
   */
  public static VersionComparator newInstance() {
    return new VersionComparator();
  }
}
