/*
 * Builds NotificationLocalDataSourceImpl from one Android Context provider. get resolves the
 * context on every call and passes it to newInstance, which calls the constructor, so each call
 * yields a new data source. create builds the factory statically, and newInstance accepts a ready
 * Context.
 */
package com.alberia.app.data.source.local.notification;

import javax.inject.Provider;

import android.content.Context;

public final class NotificationLocalDataSourceImpl_Factory implements Provider<NotificationLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public NotificationLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationLocalDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new NotificationLocalDataSourceImpl_Factory(contextProvider);
  }

  public static NotificationLocalDataSourceImpl newInstance(Context context) {
    return new NotificationLocalDataSourceImpl(context);
  }
}
