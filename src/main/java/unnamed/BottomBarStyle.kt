package unnamed

/**
 * Style of the bottom navigation bar, stored by key in prefs theme_prefs/bottom_bar_style.
 */
enum class BottomBarStyle(@JvmField val key: String, @JvmField val label: String) {
    GLASS("glass", "玻璃"),
    CLASSIC("classic", "经典");

    companion object {
        @JvmField
        val ENTRIES: List<BottomBarStyle> = entries

        fun fromKey(key: String?): BottomBarStyle = entries.firstOrNull { it.key == key } ?: GLASS
    }
}
