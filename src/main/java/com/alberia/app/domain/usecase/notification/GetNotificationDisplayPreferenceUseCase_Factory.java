/*
 * Supplies GetNotificationDisplayPreferenceUseCase objects from a javax.inject provider of
 * NotificationRepository. get() reads that provider and hands the value to newInstance, which
 * calls the constructor. create is the static entry point that wraps the provider.
 */
package com.alberia.app.domain.usecase.notification;

import javax.inject.Provider;

import com.alberia.app.data.repository.notification.NotificationRepository;

public final class GetNotificationDisplayPreferenceUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  public GetNotificationDisplayPreferenceUseCase_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationDisplayPreferenceUseCase get() {
    // Each call builds a new use case, and the repository instance depends on the provider's
    // scope.
    return newInstance((NotificationRepository) repositoryProvider.get());
  }

  public static GetNotificationDisplayPreferenceUseCase_Factory create(
      Provider repositoryProvider) {
    return new GetNotificationDisplayPreferenceUseCase_Factory(repositoryProvider);
  }

  public static GetNotificationDisplayPreferenceUseCase newInstance(
      NotificationRepository repository) {
    return new GetNotificationDisplayPreferenceUseCase(repository);
  }
}
