/*
 * Resolves the bitmap for the current choice and publishes it: "custom" takes bitmapState's bitmap
 * as is, and any other value is matched by name against the presets and decoded off the main
 * thread.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader(
    private val choice: State<String>,
    private val bitmapState: State<Bitmap?>,
    private val loadedState: MutableState<Bitmap?>,
    private val context: Context
) {
    suspend fun load() {
        val resolved = if (choice.value == "custom") {
            bitmapState.value
        } else {
            val preset = GameBackgroundManager.presets.firstOrNull { it.name == choice.value }
            preset?.let {
                withContext(Dispatchers.IO) {
                    GameBackgroundManager.decodePreset(it, 798, context)
                }
            }
        }
        // Null when no preset name matches.
        loadedState.value = resolved
    }
}
