package com.alberia.app.domain.usecase.notification;

import javax.inject.Provider;

import com.alberia.app.data.repository.notification.NotificationRepository;

/**
 * Supplies GetNotificationsUseCase objects to Dagger from a javax.inject provider of
 * NotificationRepository. get() calls the provider once per request and passes the repository to
 * newInstance, which holds the only constructor call.
 */
public final class GetNotificationsUseCase_Factory implements Provider {
  private final Provider notificationRepositoryProvider;

  public GetNotificationsUseCase_Factory(
      Provider notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Returns a distinct use case each time, and the cast fails with a ClassCastException if the
    // provider yields another type.
    return newInstance((NotificationRepository) notificationRepositoryProvider.get());
  }

  public static GetNotificationsUseCase_Factory create(
      Provider notificationRepositoryProvider) {
    return new GetNotificationsUseCase_Factory(notificationRepositoryProvider);
  }

  public static GetNotificationsUseCase newInstance(NotificationRepository notificationRepository) {
    return new GetNotificationsUseCase(notificationRepository);
  }
}
