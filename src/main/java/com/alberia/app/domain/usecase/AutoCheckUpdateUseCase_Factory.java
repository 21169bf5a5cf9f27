package com.alberia.app.domain.usecase;

import M0.a_2;

import com.alberia.app.data.repository.UpdateRepository;

public final class AutoCheckUpdateUseCase_Factory implements a_2 {
  private final a_2 updateRepositoryProvider;

  private final a_2 checkUpdateUseCaseProvider;

  public AutoCheckUpdateUseCase_Factory(a_2 updateRepositoryProvider,
      a_2 checkUpdateUseCaseProvider) {
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
  }

  @Override
  public AutoCheckUpdateUseCase get() {
    // Each call asks both providers again and builds a new use case. If a provider yields the
    // wrong type, the cast throws ClassCastException.
    return newInstance((UpdateRepository) updateRepositoryProvider.get(),
        (CheckUpdateUseCase) checkUpdateUseCaseProvider.get());
  }

  public static AutoCheckUpdateUseCase_Factory create(
      a_2 updateRepositoryProvider,
      a_2 checkUpdateUseCaseProvider) {
    return new AutoCheckUpdateUseCase_Factory(updateRepositoryProvider, checkUpdateUseCaseProvider);
  }

  /**
   * Builds directly from ready dependencies, with no providers involved.
   */
  public static AutoCheckUpdateUseCase newInstance(UpdateRepository updateRepository,
      CheckUpdateUseCase checkUpdateUseCase) {
    return new AutoCheckUpdateUseCase(updateRepository, checkUpdateUseCase);
  }
}
