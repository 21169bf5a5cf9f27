/*
 * Supplies VersionComparator objects, which need no dependencies. All create calls share one
 * factory, but get() still builds a new comparator on each call.
 */
package com.alberia.app.domain.util;

import dagger.internal.Provider;

public final class VersionComparator_Factory implements Provider {
  @Override
  public VersionComparator get() {
    return newInstance();
  }

  public static VersionComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VersionComparator newInstance() {
    return new VersionComparator();
  }

  /**
   * The holder class is initialised on the first create call, which gives one lazily made factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final VersionComparator_Factory INSTANCE = new VersionComparator_Factory();
  }
}
