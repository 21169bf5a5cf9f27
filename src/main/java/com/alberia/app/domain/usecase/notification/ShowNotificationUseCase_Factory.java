package com.alberia.app.domain.usecase.notification;

import M0.a_2;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Wraps a single NotificationRepository provider. Use cases are created on demand.
 */
public final class ShowNotificationUseCase_Factory implements a_2 {
  private final a_2 notificationRepositoryProvider;

  public ShowNotificationUseCase_Factory(
      a_2 notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ShowNotificationUseCase get() {
    // Asks the provider on every call. A different type from it fails the cast here.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get());
  }

  public static ShowNotificationUseCase_Factory create(
      a_2 notificationRepositoryProvider) {
    return new ShowNotificationUseCase_Factory(notificationRepositoryProvider);
  }

  public static ShowNotificationUseCase newInstance(NotificationRepository notificationRepository) {
    return new ShowNotificationUseCase(notificationRepository);
  }
}
