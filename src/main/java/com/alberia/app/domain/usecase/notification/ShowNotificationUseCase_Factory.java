package com.alberia.app.domain.usecase.notification;

import javax.inject.Provider;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Supplies ShowNotificationUseCase objects to Dagger from a javax.inject provider of
 * NotificationRepository. get() reads the provider once per request and passes the repository to
 * newInstance, which holds the only constructor call.
 */
public final class ShowNotificationUseCase_Factory implements Provider {
  private final Provider notificationRepositoryProvider;

  public ShowNotificationUseCase_Factory(
      Provider notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ShowNotificationUseCase get() {
    // Returns a new use case each time, and the cast fails with a ClassCastException if the
    // provider yields another type.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get());
  }

  public static ShowNotificationUseCase_Factory create(
      Provider notificationRepositoryProvider) {
    return new ShowNotificationUseCase_Factory(notificationRepositoryProvider);
  }

  public static ShowNotificationUseCase newInstance(NotificationRepository notificationRepository) {
    return new ShowNotificationUseCase(notificationRepository);
  }
}
