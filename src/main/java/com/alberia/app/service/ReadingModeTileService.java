/*
 * Quick settings toggle for reading mode. The live state is queried and changed through
 * ShizukuSettingsHelper as suspend calls, and the last known state is mirrored in the
 * advanced_features preferences under reading_mode_enabled. onStateChanged writes that mirror and
 * isCurrentlyOn reads it, so both must keep using the same key.
 */
package com.alberia.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CancellationException;

import unnamed.ShizukuSettingsHelper;
import unnamed.ToggleTileService;
import kotlin.coroutines.Continuation;
import unnamed.AdbLogger;

public final class ReadingModeTileService extends ToggleTileService {

    public final String label = "阅读模式";

    @Override
    public String getTileLabel() {
        return label;
    }

    @Override
    public Object queryState(Continuation<? super Boolean> continuation) {
        // Kotlin suspend call in continuation form: the helper's result, either the Boolean state
        // or the suspension marker, is returned unchanged.
        return ShizukuSettingsHelper.instance.getReadingModeState(continuation);
    }

    @Override
    public void onStateChanged(boolean z) {
        Context applicationContext = getApplicationContext();
        try {
            SharedPreferences sharedPreferences =
                    applicationContext.getSharedPreferences("advanced_features", Context.MODE_PRIVATE);
            // apply() updates the in-memory preferences at once and writes to disk later, so an
            // immediate isCurrentlyOn already sees the new value.
            sharedPreferences.edit().putBoolean("reading_mode_enabled", z).apply();
            AdbLogger.debug("AdvancedFeatureStateManager", "Save reading mode state: " + z);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AdbLogger.error("AdvancedFeatureStateManager", "Error saving reading mode state: " + z, e);
        }
    }

    @Override
    public boolean isCurrentlyOn() {
        Context applicationContext = getApplicationContext();
        try {
            SharedPreferences sharedPreferences =
                    applicationContext.getSharedPreferences("advanced_features", Context.MODE_PRIVATE);
            // Reports off when nothing has been saved yet, and any read failure also reports off.
            boolean enabled = sharedPreferences.getBoolean("reading_mode_enabled", false);
            AdbLogger.debug("AdvancedFeatureStateManager", "Read reading mode state: " + enabled);
            return enabled;
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AdbLogger.error("AdvancedFeatureStateManager", "Error reading reading mode state", e);
            return false;
        }
    }

    @Override
    public Object applyToggle(
            boolean z,
            Continuation<? super Boolean> switchToggleJob) {
        // The helper gets the application context rather than the service itself. Its result comes
        // back in continuation form, like queryState's.
        android.content.Context appContext = getApplicationContext();
        // The change is applied as PermissionGrantHandler's case 1 does: setReadingMode with the
        // target state.
        return ShizukuSettingsHelper.instance.setReadingMode(
                appContext, z,
                switchToggleJob);
    }
}
