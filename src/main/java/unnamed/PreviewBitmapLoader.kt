/*
 * Loads a downsampled preview bitmap of a background asset for a requested width and reuses a
 * shared cache keyed by background id and width. It reads the image bounds first, picks a sample
 * size, then decodes, caches and returns the bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope

internal class PreviewBitmapLoader (private val source: Background, private val requestedWidth: Int, private val context2: Context) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap? {
        val lock = BackgroundPreviews.previewLock
        lock.d()
        try {
            // Same background at different widths caches separately.
            val key = "${source.id}:$requestedWidth"
            val cache = BackgroundPreviews.previewCache
            cache.get(key)?.let { return@invoke it }
            val fileName = BackgroundPreviews.assetPath(source)
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // Bounds-only pass fills outWidth without allocating pixels, and the asset is reopened
            // below because this stream is consumed.
            context2.assets.open(fileName).use { input -> BitmapFactory.decodeStream(input, null, opts) }
            // Largest power-of-two sample size that keeps the width at or above the requested one.
            var inSample = 1
            val targetW = requestedWidth.takeIf { it >= 1 } ?: 1
            // Widths below 1 count as 1; e.g. outWidth 1000, target 300: 500≥300 gives 2, 250<300
            // stops, so decoding yields about 500 px.
            while (opts.outWidth / (inSample * 2) >= targetW) {
                inSample *= 2
            }
            val loadOpts = BitmapFactory.Options().apply { inSampleSize = inSample }
            val bmp = context2.assets.open(fileName).use { input -> BitmapFactory.decodeStream(input, null, loadOpts) }
                ?: error("无法读取背景预览：${source.id}")
            val pinned = bmp
            cache.put(key, pinned)
            return pinned
        } finally {
            // Runs on every exit, including the early cache hit and a failed decode.
            lock.f(null)
        }
    }
}
