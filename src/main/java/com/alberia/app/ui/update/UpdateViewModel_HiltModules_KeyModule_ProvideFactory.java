package com.alberia.app.ui.update;

import holders.UpdateKeyModuleFactoryHolder;

public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements M0.a_2 {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance from the holder instead of allocating on each call.
   */
  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return UpdateKeyModuleFactoryHolder.INSTANCE;
  }

  /**
   * Every request for the key goes through this path.
   */
  public static String provide() {
    String key = UpdateViewModel_HiltModules.KeyModule.provide();
    // null check on the provided key
    a.a_2.j(key);
    return key;
  }
}
