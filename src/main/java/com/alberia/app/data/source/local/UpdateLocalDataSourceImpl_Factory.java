/*
 * Builds UpdateLocalDataSourceImpl from a single UpdatePreferences provider. get resolves that
 * provider on each call and constructs a new instance through newInstance. create and newInstance
 * give static entry points, the first taking a provider and the second a ready preferences object.
 */
package com.alberia.app.data.source.local;

import dagger.internal.Provider;

public final class UpdateLocalDataSourceImpl_Factory implements Provider<UpdateLocalDataSourceImpl> {
  private final Provider<UpdatePreferences> preferencesProvider;

  public UpdateLocalDataSourceImpl_Factory(Provider<UpdatePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateLocalDataSourceImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static UpdateLocalDataSourceImpl_Factory create(
      Provider<UpdatePreferences> preferencesProvider) {
    return new UpdateLocalDataSourceImpl_Factory(preferencesProvider);
  }

  public static UpdateLocalDataSourceImpl newInstance(UpdatePreferences preferences) {
    return new UpdateLocalDataSourceImpl(preferences);
  }
}
