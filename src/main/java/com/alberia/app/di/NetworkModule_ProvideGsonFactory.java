/*
 * Supplies Gson to Dagger by delegating to NetworkModule.INSTANCE.provideGson and throwing through
 * checkNotNullFromProvides on a null result. The factory holds no state, so create returns one
 * shared instance kept in a holder class.
 */
package com.alberia.app.di;

import dagger.internal.Provider;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return GsonFactoryHolder.INSTANCE;
  }

  public static Gson provideGson() {
    Gson gson = NetworkModule.INSTANCE.provideGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  private static final class GsonFactoryHolder {
    static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();
  }
}
