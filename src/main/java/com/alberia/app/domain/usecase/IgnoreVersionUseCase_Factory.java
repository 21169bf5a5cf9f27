/*
 * Supplies IgnoreVersionUseCase objects to Dagger from one UpdateRepository provider. get()
 * forwards the provider's value to newInstance, which calls the constructor.
 */
package com.alberia.app.domain.usecase;

import dagger.internal.Provider;

import com.alberia.app.data.repository.UpdateRepository;

public final class IgnoreVersionUseCase_Factory implements Provider {
  private final Provider updateRepositoryProvider;

  public IgnoreVersionUseCase_Factory(Provider updateRepositoryProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public IgnoreVersionUseCase get() {
    // Makes a new use case per call, and the cast fails with a ClassCastException if the provider
    // returns another type.
    return newInstance((UpdateRepository) updateRepositoryProvider.get());
  }

  public static IgnoreVersionUseCase_Factory create(
      Provider updateRepositoryProvider) {
    return new IgnoreVersionUseCase_Factory(updateRepositoryProvider);
  }

  public static IgnoreVersionUseCase newInstance(UpdateRepository updateRepository) {
    return new IgnoreVersionUseCase(updateRepository);
  }
}
