/*
 * Copies a picked image into internal storage off the main thread, then loads it as the custom
 * background preview. It resets the crop offset both in state and in the "advanced_settings"
 * preferences, and marks the background as custom. A failed copy is logged with its reason
 * instead.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundImageJob(
    busyState: MutableState<Boolean>,
    context: Context,
    imageUri: Uri,
    stateA: MutableState<Bitmap?>,
    stateB: MutableState<CropOffset>,
    stateC: MutableState<String>,
    stateD: MutableState<Bitmap?>,
) {
    try {
        busyState.value = true
        // runCatching turns a copy failure into a Result, so onFailure logs it instead of it
        // propagating.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                context.copyUriToInternalStorage(imageUri)
            }
        }
        // Busy is cleared once the copy ends, so the bitmap load below runs with busy false. The
        // finally block covers throws from onSuccess.
        busyState.value = false
        result.onSuccess {
            val preview = withContext(Dispatchers.IO) {
                loadCustomBackgroundBitmap(context)
            }
            stateA.value = preview
            stateB.value = CropOffset()
            val prefs = context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE)
            // Both values are 0.5 after coercion and are saved alongside the fresh CropOffset.
            prefs
                .edit()
                .putFloat("game_assistant_background_crop_x", 0.5f.coerceIn(0.0f, 1.0f))
                .putFloat("game_assistant_background_crop_y", 0.5f.coerceIn(0.0f, 1.0f))
                .apply()
            stateC.value = "custom"
            // The same bitmap instance goes into both stateA and stateD.
            stateD.value = preview
            Toast.makeText(context, "图片已准备，可预览后应用", Toast.LENGTH_SHORT).show()
        }.onFailure { throwable ->
            val reason = throwable.message ?: "未知原因"
            OperationLogger.log("游戏助手背景", "处理图片失败：$reason", throwable)
        }
    } finally {
        busyState.value = false
    }
}
