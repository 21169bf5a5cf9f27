package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Text of a packed Compose color (its raw Long value), the same as Color.toString gives.
 */
object ColorFormat {
    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}
