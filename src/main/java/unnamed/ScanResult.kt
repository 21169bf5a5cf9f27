package unnamed

/**
 * The game assistant's replaceable resource folders: those found (known presets first), whether
 * dashboard_animations exists at all, whether the search failed, and how many were newly found.
 */
data class ScanResult(
    val directories: List<BackgroundPreset>,
    val rootExists: Boolean,
    val searchFailed: Boolean,
    val newCount: Int,
)
