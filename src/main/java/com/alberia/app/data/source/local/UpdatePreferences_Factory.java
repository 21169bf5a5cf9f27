/*
 * Constructs UpdatePreferences from an Android Context and a Gson instance, each supplied by its
 * own provider. get resolves the context first and Gson second, then passes both to newInstance,
 * which calls the constructor, so every call produces a new object. create builds the factory
 * statically.
 */
package com.alberia.app.data.source.local;

import dagger.internal.Provider;

import android.content.Context;

import com.google.gson.Gson;

public final class UpdatePreferences_Factory implements Provider<UpdatePreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UpdatePreferences_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UpdatePreferences get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static UpdatePreferences_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UpdatePreferences_Factory(contextProvider, gsonProvider);
  }

  /**
   * Use this when a context and Gson are already at hand and no provider is involved.
   */
  public static UpdatePreferences newInstance(Context context, Gson gson) {
    return new UpdatePreferences(context, gson);
  }
}
