/*
 * Builds UpdateLogViewModel for dependency injection. On each get() the factory asks its stored
 * provider for the use case and hands it to newInstance, which calls the constructor.
 */
package com.alberia.app.ui.update;

import com.alberia.app.domain.usecase.GetUpdateLogUseCase;

public final class UpdateLogViewModel_Factory implements dagger.internal.Provider {
  public final dagger.internal.Provider getUpdateLogUseCaseProvider;

  public UpdateLogViewModel_Factory(dagger.internal.Provider getUpdateLogUseCaseProvider) {
    this.getUpdateLogUseCaseProvider = getUpdateLogUseCaseProvider;
  }

  @Override
  public UpdateLogViewModel get() {
    // Casts the raw provider result. A provider bound to another type fails here with
    // ClassCastException.
    return newInstance((GetUpdateLogUseCase) getUpdateLogUseCaseProvider.get());
  }

  public static UpdateLogViewModel_Factory create(
      dagger.internal.Provider getUpdateLogUseCaseProvider) {
    return new UpdateLogViewModel_Factory(getUpdateLogUseCaseProvider);
  }

  public static UpdateLogViewModel newInstance(GetUpdateLogUseCase getUpdateLogUseCase) {
    return new UpdateLogViewModel(getUpdateLogUseCase);
  }
}
