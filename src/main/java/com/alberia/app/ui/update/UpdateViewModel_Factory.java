/*
 * Builds UpdateViewModel for dependency injection from five dependencies: an Android Context,
 * three update use cases and the update repository. The constructor and create() only store
 * providers. Each get() pulls one value per provider, casts it, and passes all five to
 * newInstance, which calls the constructor. newInstance also accepts ready-made values directly.
 */
package com.alberia.app.ui.update;

import android.content.Context;

import com.alberia.app.data.repository.UpdateRepository;
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase;
import com.alberia.app.domain.usecase.CheckUpdateUseCase;
import com.alberia.app.domain.usecase.IgnoreVersionUseCase;

public final class UpdateViewModel_Factory implements dagger.internal.Provider {
  /**
   * Each provider is asked again on every get(). Whether it yields a shared or a new object
   * depends on how it is bound.
   */
  public final dagger.internal.Provider contextProvider;

  public final dagger.internal.Provider checkUpdateUseCaseProvider;

  public final dagger.internal.Provider autoCheckUpdateUseCaseProvider;

  public final dagger.internal.Provider ignoreVersionUseCaseProvider;

  public final dagger.internal.Provider updateRepositoryProvider;

  public UpdateViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider checkUpdateUseCaseProvider,
      dagger.internal.Provider autoCheckUpdateUseCaseProvider,
      dagger.internal.Provider ignoreVersionUseCaseProvider,
      dagger.internal.Provider updateRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.checkUpdateUseCaseProvider = checkUpdateUseCaseProvider;
    this.autoCheckUpdateUseCaseProvider = autoCheckUpdateUseCaseProvider;
    this.ignoreVersionUseCaseProvider = ignoreVersionUseCaseProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    // The casts must line up with newInstance's parameter order. Because the fields are raw
    // Provider types, swapped providers fail here with ClassCastException, not at compile time.
    return newInstance((Context) contextProvider.get(), (CheckUpdateUseCase) checkUpdateUseCaseProvider.get(), (AutoCheckUpdateUseCase) autoCheckUpdateUseCaseProvider.get(), (IgnoreVersionUseCase) ignoreVersionUseCaseProvider.get(), (UpdateRepository) updateRepositoryProvider.get());
  }

  /**
   * Does no checks, so a null provider fails only later, when get() dereferences it.
   */
  public static UpdateViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider checkUpdateUseCaseProvider,
      dagger.internal.Provider autoCheckUpdateUseCaseProvider,
      dagger.internal.Provider ignoreVersionUseCaseProvider,
      dagger.internal.Provider updateRepositoryProvider) {
    return new UpdateViewModel_Factory(contextProvider, checkUpdateUseCaseProvider, autoCheckUpdateUseCaseProvider, ignoreVersionUseCaseProvider, updateRepositoryProvider);
  }

  public static UpdateViewModel newInstance(Context context, CheckUpdateUseCase checkUpdateUseCase,
      AutoCheckUpdateUseCase autoCheckUpdateUseCase, IgnoreVersionUseCase ignoreVersionUseCase,
      UpdateRepository updateRepository) {
    return new UpdateViewModel(context, checkUpdateUseCase, autoCheckUpdateUseCase, ignoreVersionUseCase, updateRepository);
  }
}
