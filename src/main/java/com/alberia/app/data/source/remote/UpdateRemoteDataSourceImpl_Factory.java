/*
 * Builds UpdateRemoteDataSourceImpl from an UpdateApiService provider and an UpdatePreferences
 * provider. get resolves the API service first and the preferences second, then passes both to
 * newInstance, which calls the constructor, so each call returns a new data source. create wraps
 * the factory constructor statically, and newInstance lets callers holding both dependencies skip
 * providers.
 */
package com.alberia.app.data.source.remote;

import dagger.internal.Provider;

import com.alberia.app.data.source.local.UpdatePreferences;

public final class UpdateRemoteDataSourceImpl_Factory implements Provider<UpdateRemoteDataSourceImpl> {
  private final Provider<UpdateApiService> apiServiceProvider;

  private final Provider<UpdatePreferences> preferencesProvider;

  public UpdateRemoteDataSourceImpl_Factory(Provider<UpdateApiService> apiServiceProvider,
      Provider<UpdatePreferences> preferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateRemoteDataSourceImpl get() {
    // Both providers are queried on every get call, so this factory keeps no instance of its own.
    return newInstance(apiServiceProvider.get(), preferencesProvider.get());
  }

  public static UpdateRemoteDataSourceImpl_Factory create(
      Provider<UpdateApiService> apiServiceProvider,
      Provider<UpdatePreferences> preferencesProvider) {
    return new UpdateRemoteDataSourceImpl_Factory(apiServiceProvider, preferencesProvider);
  }

  public static UpdateRemoteDataSourceImpl newInstance(UpdateApiService apiService,
      UpdatePreferences preferences) {
    return new UpdateRemoteDataSourceImpl(apiService, preferences);
  }
}
