package com.alberia.app.domain.usecase.notification;

import javax.inject.Provider;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Supplies SetNotificationDisplayPreferenceUseCase objects from a javax.inject provider of
 * NotificationRepository. get() reads the provider and forwards its value to newInstance, which
 * calls the constructor. create is the static wrapper that stores the provider.
 */
public final class SetNotificationDisplayPreferenceUseCase_Factory implements Provider {
  private final Provider repositoryProvider;

  public SetNotificationDisplayPreferenceUseCase_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNotificationDisplayPreferenceUseCase get() {
    // Builds a new use case on each call, and the repository may be shared depending on the
    // provider's scope.
    return newInstance((NotificationRepository) repositoryProvider.get());
  }

  public static SetNotificationDisplayPreferenceUseCase_Factory create(
      Provider repositoryProvider) {
    return new SetNotificationDisplayPreferenceUseCase_Factory(repositoryProvider);
  }

  public static SetNotificationDisplayPreferenceUseCase newInstance(
      NotificationRepository repository) {
    return new SetNotificationDisplayPreferenceUseCase(repository);
  }
}
