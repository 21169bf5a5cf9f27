package com.alberia.app.domain.util;

import M0.a_2;

import com.alberia.app.data.source.remote.UpdateRemoteDataSource;

/**
 * This provider field is public, unlike those in the use case factories.
 */
public final class UpdateSourceManager_Factory implements a_2 {
  public final a_2 updateRemoteDataSourceProvider;

  public UpdateSourceManager_Factory(
      a_2 updateRemoteDataSourceProvider) {
    this.updateRemoteDataSourceProvider = updateRemoteDataSourceProvider;
  }

  @Override
  public UpdateSourceManager get() {
    // Each call builds a new UpdateSourceManager. A wrong provider type fails the cast.
    return newInstance((UpdateRemoteDataSource) updateRemoteDataSourceProvider.get());
  }

  public static UpdateSourceManager_Factory create(
      a_2 updateRemoteDataSourceProvider) {
    return new UpdateSourceManager_Factory(updateRemoteDataSourceProvider);
  }

  public static UpdateSourceManager newInstance(UpdateRemoteDataSource updateRemoteDataSource) {
    return new UpdateSourceManager(updateRemoteDataSource);
  }
}
