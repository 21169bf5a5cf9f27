/*
 * Creates NotificationRepositoryImpl from a NotificationLocalDataSource provider and an Android
 * Context provider, using the javax.inject Provider type. get resolves both providers on every
 * call and hands them to newInstance, which calls the constructor, so each call returns a new
 * repository. create wraps the factory constructor statically. newInstance serves callers that
 * already hold a data source and a context.
 */
package com.alberia.app.data.repository.notification;

import javax.inject.Provider;

import android.content.Context;

import com.alberia.app.data.source.local.notification.NotificationLocalDataSource;

public final class NotificationRepositoryImpl_Factory implements Provider<NotificationRepositoryImpl> {
  private final Provider<NotificationLocalDataSource> localDataSourceProvider;

  private final Provider<Context> contextProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<NotificationLocalDataSource> localDataSourceProvider,
      Provider<Context> contextProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The local data source is resolved before the context, matching the constructor's parameter
    // order.
    return newInstance(localDataSourceProvider.get(), contextProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationLocalDataSource> localDataSourceProvider,
      Provider<Context> contextProvider) {
    return new NotificationRepositoryImpl_Factory(localDataSourceProvider, contextProvider);
  }

  public static NotificationRepositoryImpl newInstance(
      NotificationLocalDataSource localDataSource, Context context) {
    return new NotificationRepositoryImpl(localDataSource, context);
  }
}
