/*
 * Loads screen state off the main thread and writes it into Compose MutableState holders owned by
 * the caller: the app list with the saved selection and master switch, and the background bitmap
 * with a fallback for the mode.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载已选包名、网络拦截总开关
 */
internal suspend fun loadSelectedPackages(
    context: Context,
    isLoading: MutableState<Boolean>,
    installedApps: MutableState<List<String>>,
    selectedPackages: MutableState<Set<String>>,
    isEnabled: MutableState<Boolean>
) {
    // The finally block resets the flag even when loading throws or the coroutine is cancelled, so
    // isLoading cannot stay true.
    isLoading.value = true
    try {
        val apps = withContext(Dispatchers.IO) { context.getTopTrafficApps() }
        installedApps.value = apps
        selectedPackages.value = AppNetworkBlockManager.getSelectedPackages(context)
        isEnabled.value = AppNetworkBlockManager.isEnabled(context)
        isLoading.value = false
    } finally {
        isLoading.value = false
    }
}

internal suspend fun loadBackgroundBitmap(
    context: Context,
    fallbackPreset: String,
    backgroundMode: MutableState<String>,
    uiBackgroundBitmap: MutableState<Bitmap?>
) {
    ShizukuManager.holder.config.appContext = context.applicationContext
    uiBackgroundBitmap.value = withContext(Dispatchers.IO) {
        BackgroundSettingsUi.getInstance().loadBitmapFromConfig(context)
    }
    // A custom mode whose image fails to load (null) is switched to fallbackPreset, so "custom"
    // becomes the preset name passed in.
    if (backgroundMode.value == "custom" && uiBackgroundBitmap.value == null) {
        backgroundMode.value = fallbackPreset
    }
}
