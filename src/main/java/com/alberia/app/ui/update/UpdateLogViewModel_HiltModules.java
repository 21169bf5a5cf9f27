/*
 * Registers UpdateLogViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * view-model component, maps the class to ViewModel. KeyModule, in the activity-retained
 * component, supplies its string key.
 */
package com.alberia.app.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UpdateLogViewModel.class
)
public final class UpdateLogViewModel_HiltModules {
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateLogViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The key is the class's fully qualified name written as literal text, so it must be edited
      // if the class moves or is renamed.
      return "com.alberia.app.ui.update.UpdateLogViewModel";
    }
  }
}
