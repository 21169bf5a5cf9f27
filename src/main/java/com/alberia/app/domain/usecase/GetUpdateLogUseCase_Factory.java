/*
 * Supplies GetUpdateLogUseCase objects to Dagger by wrapping a provider of UpdateRepository. get()
 * reads that provider and passes the result to newInstance.
 */
package com.alberia.app.domain.usecase;

import dagger.internal.Provider;

import com.alberia.app.data.repository.UpdateRepository;

public final class GetUpdateLogUseCase_Factory implements Provider {
  private final Provider updateRepositoryProvider;

  public GetUpdateLogUseCase_Factory(Provider updateRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public GetUpdateLogUseCase get() {
    // Builds a new use case on each call, and the repository may or may not be shared depending on
    // how its provider is scoped.
    return newInstance((UpdateRepository) updateRepositoryProvider.get());
  }

  public static GetUpdateLogUseCase_Factory create(
      Provider updateRepositoryProvider) {
    return new GetUpdateLogUseCase_Factory(updateRepositoryProvider);
  }

  public static GetUpdateLogUseCase newInstance(UpdateRepository updateRepository) {
    return new GetUpdateLogUseCase(updateRepository);
  }
}
