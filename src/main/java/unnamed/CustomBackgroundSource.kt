package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Copies a picked image into the game-assistant background staging folder as custom_source.webp,
 * the file GameBackgroundManager.loadCustomSource reads first. Anything that does not decode as an
 * image is refused and the previous image stays.
 */
fun Context.copyUriToInternalStorage(uri: Uri): File {
    val staging = GameBackgroundManager.getStagingDir(this)
    val temp = File(staging, "custom_source.tmp")
    val input = contentResolver.openInputStream(uri) ?: error("无法读取所选图片")
    input.use { source -> temp.outputStream().use { source.copyTo(it) } }
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(temp.absolutePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        temp.delete()
        error("所选文件不是图片")
    }
    val target = File(staging, "custom_source.webp")
    check(temp.renameTo(target)) { "无法保存所选图片" }
    return target
}

/** The staged custom image, decoded for the preview (null when none is staged). */
fun loadCustomBackgroundBitmap(context: Context): Bitmap? = GameBackgroundManager.loadCustomSource(context)
