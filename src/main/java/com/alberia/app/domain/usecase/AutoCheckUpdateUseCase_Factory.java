/*
 * Builds AutoCheckUpdateUseCase objects for Dagger from two providers, one for the
 * UpdateRepository and one for the CheckUpdateUseCase. get() and the static newInstance both end
 * in the same constructor call, so either path produces the same object.
 */
package com.alberia.app.domain.usecase;

import dagger.internal.Provider;

import com.alberia.app.data.repository.UpdateRepository;

public final class AutoCheckUpdateUseCase_Factory implements Provider {
  private final Provider updateRepositoryProvider;

  private final Provider checkUpdateUseCaseProvider;

  public AutoCheckUpdateUseCase_Factory(Provider updateRepositoryProvider,
      Provider checkUpdateUseCaseProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
  }

  @Override
  public AutoCheckUpdateUseCase get() {
    // Asks both providers for a value on every call and builds a new use case each time. The casts
    // are needed because the providers are raw, and a provider returning the wrong type fails here
    // with a ClassCastException.
    return newInstance((UpdateRepository) updateRepositoryProvider.get(),
        (CheckUpdateUseCase) checkUpdateUseCaseProvider.get());
  }

  public static AutoCheckUpdateUseCase_Factory create(
      Provider updateRepositoryProvider,
      Provider checkUpdateUseCaseProvider) {
    return new AutoCheckUpdateUseCase_Factory(updateRepositoryProvider, checkUpdateUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static AutoCheckUpdateUseCase newInstance(UpdateRepository updateRepository,
      CheckUpdateUseCase checkUpdateUseCase) {
    return new AutoCheckUpdateUseCase(updateRepository, checkUpdateUseCase);
  }
}
