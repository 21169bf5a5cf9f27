package unnamed

import android.graphics.Bitmap
import android.util.LruCache

/** Decoded background bitmaps by key, bounded by their size in bytes. */
class BitmapLruCache(maxBytes: Int) : LruCache<String, Bitmap>(maxBytes) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
