/*
 * Runs one of two background jobs chosen by mode: mode 0 reads a camera hardware overview on the
 * IO dispatcher into styleName, while any other mode renders a background image and applies it.
 * The two shared MutableState holders change meaning with mode. In mode 0, loadingState is a flag
 * that is cleared when loading ends. In the style path, loadingState must hold the CropOffset for
 * a custom crop, and styleName is read as the style name. Rendered images are written to the
 * staging directory before applyCustomBackground installs them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundStyleLoader(
    private val appContext: Context,
    private val styleName: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val mode: Int
) {
    /**
     * Any mode other than 0 takes the style path.
     */
    suspend fun run() {
        if (mode == 0) {
            loadCameraOverview()
        } else {
            loadStyle()
        }
    }

    private suspend fun loadCameraOverview() {
        try {
            val result = withContext(Dispatchers.IO) {
                CameraHardwareManager.getCameraSystemOverview(appContext)
            }
            styleName.value = result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AdbLogger.errorWithException(
                "CameraDetectPage",
                "Failed to load camera overview",
                e
            )
            Toast.makeText(
                appContext,
                "\u8bfb\u53d6\u76f8\u673a\u786c\u4ef6\u4fe1\u606f\u5931\u8d25${"\u5931\u8d25"}",
                Toast.LENGTH_LONG
            ).show()
        } finally {
            // Runs on success, failure and cancellation alike, so the loading flag is always
            // cleared.
            loadingState.value = false
        }
    }

    private suspend fun loadStyle() {
        val currentStyleName = styleName.value as String?
        val stagedFile = if (currentStyleName != "custom") {
            // Any name other than custom must match a preset, because first throws
            // NoSuchElementException when none does.
            val style = GameBackgroundManager.styles
                .first { it.name == styleName.value as String? }
            val rawBitmap = appContext.assets
                .open(GameBackgroundManager.getAssetFileName(style))
                .use { input ->
                    BitmapFactory.decodeStream(input)
                        ?: throw IllegalStateException(
                            "\u65e0\u6cd5\u8bfb\u53d6\u6e38\u620f\u52a9\u624b\u80cc\u666f\u6837\u5f0f\uff1a${style.name}"
                        )
                }
            // The preset is rendered with a default CropOffset into a per-style file, so a style
            // named dark gives style_dark.webp.
            val output = File(
                GameBackgroundManager.getStagingDir(appContext),
                "style_" + style.name + ".webp"
            )
            GameBackgroundManager.renderAndSave(
                appContext,
                rawBitmap,
                CropOffset(),
                output
            )
            output
        } else {
            // In this path loadingState must hold a CropOffset, and any other value makes the cast
            // throw.
            val offset = loadingState.value as CropOffset
            // Reads the uncropped custom image from a fixed file name in the staging directory.
            val rawOriginal = File(
                GameBackgroundManager.getStagingDir(appContext),
                "custom_source.webp"
            )
            val bitmap: Bitmap? =
                BitmapFactory.decodeFile(rawOriginal.absolutePath)
            if (bitmap == null) {
                error(
                    "\u65e0\u6cd5\u8bfb\u53d6\u81ea\u5b9a\u4e49\u80cc\u666f\u539f\u56fe"
                )
                return
            }
            val output = File(
                GameBackgroundManager.getStagingDir(appContext),
                "custom.webp"
            )
            GameBackgroundManager.renderAndSave(
                appContext,
                bitmap,
                offset,
                output
            )
            File(
                GameBackgroundManager.getStagingDir(appContext),
                "custom.webp"
            )
        }
        val currentStyleName3 = styleName.value as String
        // Only the final apply moves to the IO dispatcher; the decoding and rendering above run on
        // the caller's dispatcher.
        withContext(Dispatchers.IO) {
            GameBackgroundManager.applyCustomBackground(
                appContext,
                stagedFile,
                currentStyleName3
            )
        }
    }
}
