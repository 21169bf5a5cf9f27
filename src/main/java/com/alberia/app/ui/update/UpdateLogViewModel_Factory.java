package com.alberia.app.ui.update;

import com.alberia.app.domain.usecase.GetUpdateLogUseCase;

/**
 * Builds a new UpdateLogViewModel on each get, so instances are never shared through this factory.
 */
public final class UpdateLogViewModel_Factory implements M0.a_2 {
  public final M0.a_2 getUpdateLogUseCaseProvider;

  public UpdateLogViewModel_Factory(M0.a_2 getUpdateLogUseCaseProvider) {
    this.getUpdateLogUseCaseProvider = getUpdateLogUseCaseProvider;
  }

  @Override
  public UpdateLogViewModel get() {
    // The cast fails at runtime if the provider supplies anything but a GetUpdateLogUseCase.
    return newInstance((GetUpdateLogUseCase) getUpdateLogUseCaseProvider.get());
  }

  public static UpdateLogViewModel_Factory create(
      M0.a_2 getUpdateLogUseCaseProvider) {
    return new UpdateLogViewModel_Factory(getUpdateLogUseCaseProvider);
  }

  public static UpdateLogViewModel newInstance(GetUpdateLogUseCase getUpdateLogUseCase) {
    return new UpdateLogViewModel(getUpdateLogUseCase);
  }
}
