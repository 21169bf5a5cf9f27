package com.alberia.app.notification;

import J0.a_2;

import com.alberia.app.data.source.local.notification.NotificationLocalDataSource;

/**
 * Assigns the service's localDataSource field directly, so that field must stay reachable from
 * this package.
 */
public final class NotificationHiderService_MembersInjector implements a_2 {
  public final M0.a_2 localDataSourceProvider;

  public NotificationHiderService_MembersInjector(
      M0.a_2 localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static a_2 create(
      M0.a_2 localDataSourceProvider) {
    return new NotificationHiderService_MembersInjector(localDataSourceProvider);
  }

  /**
   * Casts the instance; anything other than a NotificationHiderService throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NotificationHiderService) instance);
  }

  public void injectMembers(NotificationHiderService instance) {
    // Asks the provider on each injection, and assigns whatever it returns.
    injectLocalDataSource(instance, (NotificationLocalDataSource) localDataSourceProvider.get());
  }

  public static void injectLocalDataSource(NotificationHiderService instance,
      NotificationLocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }
}
