package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Takes a picked image into the game-assistant background staging folder (as UpdateTaskContinuation
 * case 4 does): its size is read first and it is decoded at a sample size that keeps both sides
 * within 2048 px, saved as custom_source.webp (what GameBackgroundManager.loadCustomSource reads)
 * and rendered at the centred crop as custom.webp, which is returned. An unreadable image throws.
 */
fun Context.copyUriToInternalStorage(uri: Uri): File {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    val width = bounds.outWidth
    val height = bounds.outHeight
    var bitmap: Bitmap? = null
    if (width > 0 && height > 0) {
        var sampleSize = 1
        while (width / sampleSize > 2048 || height / sampleSize > 2048) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
    checkNotNull(bitmap) { "无法读取所选图片" }
    try {
        GameBackgroundManager.saveWebp(bitmap, File(GameBackgroundManager.getStagingDir(this), "custom_source.webp"))
    } catch (e: Exception) {
        bitmap.recycle()
        throw e
    }
    val output = File(GameBackgroundManager.getStagingDir(this), "custom.webp")
    GameBackgroundManager.renderAndSave(this, bitmap, CropOffset(), output)
    return output
}

/** The staged custom image, decoded for the preview (null when none is staged). */
fun loadCustomBackgroundBitmap(context: Context): Bitmap? = GameBackgroundManager.loadCustomSource(context)
