/*
 * Builds UpdateSourceManager objects for Dagger from a provider of UpdateRemoteDataSource. create
 * wraps the provider, get() reads it, and newInstance calls the constructor.
 */
package com.alberia.app.domain.util;

import dagger.internal.Provider;

import com.alberia.app.data.source.remote.UpdateRemoteDataSource;

public final class UpdateSourceManager_Factory implements Provider {
  /**
   * Public, so code outside this class can read the provider directly.
   */
  public final Provider updateRemoteDataSourceProvider;

  public UpdateSourceManager_Factory(
      Provider updateRemoteDataSourceProvider) {
    this.updateRemoteDataSourceProvider = updateRemoteDataSourceProvider;
  }

  @Override
  public UpdateSourceManager get() {
    // A new manager is built on every call, and the cast fails with a ClassCastException if the
    // provider returns another type.
    return newInstance((UpdateRemoteDataSource) updateRemoteDataSourceProvider.get());
  }

  public static UpdateSourceManager_Factory create(
      Provider updateRemoteDataSourceProvider) {
    return new UpdateSourceManager_Factory(updateRemoteDataSourceProvider);
  }

  public static UpdateSourceManager newInstance(UpdateRemoteDataSource updateRemoteDataSource) {
    return new UpdateSourceManager(updateRemoteDataSource);
  }
}
