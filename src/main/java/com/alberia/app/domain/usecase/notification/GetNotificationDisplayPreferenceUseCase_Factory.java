package com.alberia.app.domain.usecase.notification;

import M0.a_2;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Wraps a single NotificationRepository provider. The preference use case is created on demand.
 */
public final class GetNotificationDisplayPreferenceUseCase_Factory implements a_2 {
  private final a_2 repositoryProvider;

  public GetNotificationDisplayPreferenceUseCase_Factory(
      a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotificationDisplayPreferenceUseCase get() {
    // Asks the provider on every call. A different type from it fails the cast here.
    return newInstance((NotificationRepository) repositoryProvider.get());
  }

  public static GetNotificationDisplayPreferenceUseCase_Factory create(
      a_2 repositoryProvider) {
    return new GetNotificationDisplayPreferenceUseCase_Factory(repositoryProvider);
  }

  public static GetNotificationDisplayPreferenceUseCase newInstance(
      NotificationRepository repository) {
    return new GetNotificationDisplayPreferenceUseCase(repository);
  }
}
