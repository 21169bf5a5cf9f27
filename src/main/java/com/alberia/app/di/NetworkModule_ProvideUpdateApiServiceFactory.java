/*
 * Yields UpdateApiService by taking a Retrofit from its provider and passing it to
 * NetworkModule.INSTANCE.provideUpdateApiService, rejecting a null result through
 * checkNotNullFromProvides. By their parameter types, the client and Gson feed Retrofit, and
 * Retrofit feeds this service.
 */
package com.alberia.app.di;

import dagger.internal.Provider;

import com.alberia.app.data.source.remote.UpdateApiService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUpdateApiServiceFactory implements Provider<UpdateApiService> {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUpdateApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateApiService get() {
    // A Retrofit is requested from the provider on every get call.
    return provideUpdateApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideUpdateApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUpdateApiServiceFactory(retrofitProvider);
  }

  public static UpdateApiService provideUpdateApiService(Retrofit retrofit) {
    UpdateApiService service = NetworkModule.INSTANCE.provideUpdateApiService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
