/*
 * Exposes the KeyModule string as a provider. get() and provide() both fetch it and reject null,
 * while create() returns one shared factory.
 */
package com.alberia.app.ui.update;

public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UpdateKeyModuleFactoryHolder.INSTANCE;
  }

  public static String provide() {
    String key = UpdateViewModel_HiltModules.KeyModule.provide();
    // null check on the provided key
    dagger.internal.Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created lazily on the first create() call. JVM class initialization runs that
   * creation once.
   */
  private static final class UpdateKeyModuleFactoryHolder {
    static final UpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
