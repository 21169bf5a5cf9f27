/*
 * Builds UpdateRepositoryImpl instances for Dagger from four providers: remote data source, local
 * data source, source manager and validator. The constructor only stores the providers, and
 * nothing is resolved until get runs. Each get call asks every provider again and passes the
 * results to newInstance, which calls the repository constructor, so each call yields a new
 * repository. create is a static way to build the factory, and newInstance lets code that already
 * holds the four dependencies build a repository without any provider.
 */
package com.alberia.app.data.repository;

import dagger.internal.Provider;

import com.alberia.app.data.source.local.UpdateLocalDataSource;
import com.alberia.app.data.source.remote.UpdateRemoteDataSource;
import com.alberia.app.domain.util.UpdateSourceManager;
import com.alberia.app.domain.validator.UpdateValidator;

public final class UpdateRepositoryImpl_Factory implements Provider<UpdateRepositoryImpl> {
  private final Provider<UpdateRemoteDataSource> remoteDataSourceProvider;

  private final Provider<UpdateLocalDataSource> localDataSourceProvider;

  private final Provider<UpdateSourceManager> sourceManagerProvider;

  private final Provider<UpdateValidator> validatorProvider;

  public UpdateRepositoryImpl_Factory(Provider<UpdateRemoteDataSource> remoteDataSourceProvider,
      Provider<UpdateLocalDataSource> localDataSourceProvider,
      Provider<UpdateSourceManager> sourceManagerProvider, Provider<UpdateValidator> validatorProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public UpdateRepositoryImpl get() {
    // Java evaluates arguments left to right, so the remote source is resolved first and the
    // validator last, in the constructor's parameter order.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), sourceManagerProvider.get(), validatorProvider.get());
  }

  public static UpdateRepositoryImpl_Factory create(
      Provider<UpdateRemoteDataSource> remoteDataSourceProvider,
      Provider<UpdateLocalDataSource> localDataSourceProvider,
      Provider<UpdateSourceManager> sourceManagerProvider, Provider<UpdateValidator> validatorProvider) {
    return new UpdateRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, sourceManagerProvider, validatorProvider);
  }

  public static UpdateRepositoryImpl newInstance(UpdateRemoteDataSource remoteDataSource,
      UpdateLocalDataSource localDataSource, UpdateSourceManager sourceManager,
      UpdateValidator validator) {
    // The arguments go straight into the constructor with no checks here.
    return new UpdateRepositoryImpl(remoteDataSource, localDataSource, sourceManager, validator);
  }
}
