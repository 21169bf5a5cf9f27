package com.alberia.app.ui.update;

import com.alberia.app.data.repository.UpdateRepository;
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase;
import com.alberia.app.domain.usecase.CheckUpdateUseCase;
import com.alberia.app.domain.usecase.IgnoreVersionUseCase;

/**
 * Builds a new UpdateViewModel on each get, using whatever the four providers hand out at that
 * moment.
 */
public final class UpdateViewModel_Factory implements M0.a_2 {
  public final M0.a_2 checkUpdateUseCaseProvider;

  public final M0.a_2 autoCheckUpdateUseCaseProvider;

  public final M0.a_2 ignoreVersionUseCaseProvider;

  public final M0.a_2 updateRepositoryProvider;

  /**
   * The providers are stored in constructor order, and get and create rely on that same order.
   */
  public UpdateViewModel_Factory(M0.a_2 checkUpdateUseCaseProvider,
      M0.a_2 autoCheckUpdateUseCaseProvider,
      M0.a_2 ignoreVersionUseCaseProvider,
      M0.a_2 updateRepositoryProvider) {
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
    this.autoCheckUpdateUseCaseProvider = autoCheckUpdateUseCaseProvider;
    this.ignoreVersionUseCaseProvider = ignoreVersionUseCaseProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Each provider is asked on every call, and each result is cast. A provider of the wrong type
    // fails here at runtime and not at wiring time.
    return newInstance((CheckUpdateUseCase) checkUpdateUseCaseProvider.get(), (AutoCheckUpdateUseCase) autoCheckUpdateUseCaseProvider.get(), (IgnoreVersionUseCase) ignoreVersionUseCaseProvider.get(), (UpdateRepository) updateRepositoryProvider.get());
  }

  public static UpdateViewModel_Factory create(
      M0.a_2 checkUpdateUseCaseProvider,
      M0.a_2 autoCheckUpdateUseCaseProvider,
      M0.a_2 ignoreVersionUseCaseProvider,
      M0.a_2 updateRepositoryProvider) {
    return new UpdateViewModel_Factory(checkUpdateUseCaseProvider, autoCheckUpdateUseCaseProvider, ignoreVersionUseCaseProvider, updateRepositoryProvider);
  }

  /**
   * Argument order must match the UpdateViewModel constructor. Swapping two parameters of
   * different types would not compile, but a new parameter must be added in all three places.
   */
  public static UpdateViewModel newInstance(CheckUpdateUseCase checkUpdateUseCase,
      AutoCheckUpdateUseCase autoCheckUpdateUseCase, IgnoreVersionUseCase ignoreVersionUseCase,
      UpdateRepository updateRepository) {
    return new UpdateViewModel(checkUpdateUseCase, autoCheckUpdateUseCase, ignoreVersionUseCase, updateRepository);
  }
}
