/*
 * Injects NotificationHiderService's localDataSource field. The provider is stored at construction
 * and read once per injectMembers call. The static injectLocalDataSource writes the field
 * directly, so the field must stay visible from this package.
 */
package com.alberia.app.notification;

import dagger.MembersInjector;

import com.alberia.app.data.source.local.notification.NotificationLocalDataSource;

public final class NotificationHiderService_MembersInjector implements MembersInjector {
  public final javax.inject.Provider localDataSourceProvider;

  public NotificationHiderService_MembersInjector(
      javax.inject.Provider localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider localDataSourceProvider) {
    return new NotificationHiderService_MembersInjector(localDataSourceProvider);
  }

  /**
   * Bridge for the raw MembersInjector interface, and it throws ClassCastException for any other
   * type.
   */
  public void injectMembers(Object instance) {
    injectMembers((NotificationHiderService) instance);
  }

  public void injectMembers(NotificationHiderService instance) {
    // Each injection asks the provider again, so whether services share a data source depends on
    // its scope.
    injectLocalDataSource(instance, (NotificationLocalDataSource) localDataSourceProvider.get());
  }

  public static void injectLocalDataSource(NotificationHiderService instance,
      NotificationLocalDataSource localDataSource) {
    instance.localDataSource = localDataSource;
  }
}
