package unnamed

import android.graphics.drawable.Drawable

/**
 * One installed fingerprint-animation overlay: its package, the built-in name, the label shown
 * (the package's own label when it has one), its icon and whether the overlay is enabled.
 */
data class OverlayItem(
    val packageName: String,
    val defaultLabel: String,
    val label: String,
    val icon: Drawable?,
    val isEnabled: Boolean,
)
