/*
 * Produces the Retrofit instance by resolving an OkHttpClient provider and a Gson provider, then
 * passing both to NetworkModule.INSTANCE.provideRetrofit. A null return throws in
 * checkNotNullFromProvides instead of reaching consumers. Because this factory holds providers,
 * create builds a new factory on each call rather than returning a shared one.
 */
package com.alberia.app.di;

import dagger.internal.Provider;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Gson, matching provideRetrofit's parameter order.
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
