/*
 * Exposes the KeyModule string as a provider. get() and provide() both fetch it and reject null
 * before returning, while create() returns one shared factory.
 */
package com.alberia.app.ui.update;

public final class UpdateLogViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UpdateLogKeyModuleFactoryHolder.INSTANCE;
  }

  public static String provide() {
    String key = UpdateLogViewModel_HiltModules.KeyModule.provide();
    // null check on the provided key
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder defers building INSTANCE until create() first reads it. JVM class initialization
   * ensures that happens once.
   */
  private static final class UpdateLogKeyModuleFactoryHolder {
    static final UpdateLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
