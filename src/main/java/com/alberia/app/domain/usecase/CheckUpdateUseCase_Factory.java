/*
 * Builds CheckUpdateUseCase objects for Dagger from three providers: the Android Context, the
 * UpdateRepository and the VersionComparator. create stores the providers and get() reads them.
 * newInstance holds the only constructor call, so a change to the use case's constructor needs
 * changes there and in get().
 */
package com.alberia.app.domain.usecase;

import dagger.internal.Provider;

import android.content.Context;

import com.alberia.app.data.repository.UpdateRepository;
import com.alberia.app.domain.util.VersionComparator;

public final class CheckUpdateUseCase_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider updateRepositoryProvider;

  private final Provider versionComparatorProvider;

  public CheckUpdateUseCase_Factory(Provider contextProvider,
      Provider updateRepositoryProvider,
      Provider versionComparatorProvider) {
    this.contextProvider = contextProvider;
    this.updateRepositoryProvider = updateRepositoryProvider;
    this.versionComparatorProvider = versionComparatorProvider;
  }

  @Override
  public CheckUpdateUseCase get() {
    // Reads the providers in the order context, repository, comparator and builds a new use case
    // on each call. A provider that returns the wrong type fails its cast with a
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (UpdateRepository) updateRepositoryProvider.get(),
        (VersionComparator) versionComparatorProvider.get());
  }

  public static CheckUpdateUseCase_Factory create(Provider contextProvider,
      Provider updateRepositoryProvider,
      Provider versionComparatorProvider) {
    return new CheckUpdateUseCase_Factory(contextProvider, updateRepositoryProvider, versionComparatorProvider);
  }

  /**
   * Argument order must match the CheckUpdateUseCase constructor.
   */
  public static CheckUpdateUseCase newInstance(Context context,
      UpdateRepository updateRepository, VersionComparator versionComparator) {
    return new CheckUpdateUseCase(context, updateRepository, versionComparator);
  }
}
