/*
 * Quick settings toggle for ultra dark mode, built the same way as the reading mode tile.
 * ShizukuSettingsHelper queries and sets the live state as suspend calls. The advanced_features
 * preferences keep a mirror under ultra_dark_mode_enabled, which onStateChanged writes and
 * isCurrentlyOn reads.
 */
package com.alberia.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CancellationException;

import unnamed.ShizukuSettingsHelper;
import unnamed.ToggleTileService;
import kotlin.coroutines.Continuation;
import unnamed.AdbLogger;

public final class UltraDarkModeTileService extends ToggleTileService {

    public final String label = "极暗模式";

    @Override
    public String getTileLabel() {
        return label;
    }

    @Override
    public Object queryState(Continuation<? super Boolean> continuation) {
        // Passes the helper's result through unchanged: either the Boolean state or the suspension
        // marker.
        return ShizukuSettingsHelper.instance.getUltraDarkMode(continuation);
    }

    @Override
    public void onStateChanged(boolean z) {
        Context applicationContext = getApplicationContext();
        try {
            SharedPreferences sharedPreferences =
                    applicationContext.getSharedPreferences("advanced_features", Context.MODE_PRIVATE);
            // The key must match the one read in isCurrentlyOn; apply() updates memory at once and
            // disk later.
            sharedPreferences.edit().putBoolean("ultra_dark_mode_enabled", z).apply();
            AdbLogger.debug("AdvancedFeatureStateManager", "Save ultra dark mode state: " + z);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AdbLogger.error("AdvancedFeatureStateManager", "Error saving ultra dark mode state: " + z, e);
        }
    }

    @Override
    public boolean isCurrentlyOn() {
        Context applicationContext = getApplicationContext();
        try {
            SharedPreferences sharedPreferences =
                    applicationContext.getSharedPreferences("advanced_features", Context.MODE_PRIVATE);
            // A missing value and a failed read both report off.
            boolean enabled = sharedPreferences.getBoolean("ultra_dark_mode_enabled", false);
            AdbLogger.debug("AdvancedFeatureStateManager", "Read ultra dark mode state: " + enabled);
            return enabled;
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            AdbLogger.error("AdvancedFeatureStateManager", "Error reading ultra dark mode state", e);
            return false;
        }
    }

    @Override
    public Object applyToggle(
            boolean z,
            Continuation<? super Boolean> switchToggleJob) {
        // Unlike setReadingMode, this setter takes no context, only the target state and the
        // continuation.
        return ShizukuSettingsHelper.instance.setUltraDarkMode(z, switchToggleJob);
    }
}
