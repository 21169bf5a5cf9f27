package com.alberia.app.domain.usecase.notification;

import M0.a_2;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Wraps a single NotificationRepository provider. Use cases are created on demand.
 */
public final class GetNotificationsUseCase_Factory implements a_2 {
  private final a_2 notificationRepositoryProvider;

  public GetNotificationsUseCase_Factory(
      a_2 notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Asks the provider on every call. A different type from it fails the cast here.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(
      a_2 notificationRepositoryProvider) {
    return new GetNotificationsUseCase_Factory(notificationRepositoryProvider);
  }

  public static GetNotificationsUseCase newInstance(NotificationRepository notificationRepository) {
    return new GetNotificationsUseCase(notificationRepository);
  }
}
