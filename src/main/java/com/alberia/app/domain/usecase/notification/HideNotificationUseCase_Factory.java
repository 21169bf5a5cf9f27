package com.alberia.app.domain.usecase.notification;

import javax.inject.Provider;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Supplies HideNotificationUseCase objects to Dagger by wrapping a javax.inject provider of
 * NotificationRepository. get() pulls the repository and forwards it to newInstance, which holds
 * the only constructor call.
 */
public final class HideNotificationUseCase_Factory implements Provider {
  private final Provider notificationRepositoryProvider;

  public HideNotificationUseCase_Factory(
      Provider notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public HideNotificationUseCase get() {
    // Returns a new use case per call, and the cast fails with a ClassCastException if the
    // provider yields another type.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get());
  }

  public static HideNotificationUseCase_Factory create(
      Provider notificationRepositoryProvider) {
    return new HideNotificationUseCase_Factory(notificationRepositoryProvider);
  }

  public static HideNotificationUseCase newInstance(NotificationRepository notificationRepository) {
    return new HideNotificationUseCase(notificationRepository);
  }
}
