package unnamed

/**
 * One game-assistant dashboard-animation folder whose static images can be replaced: a stable id
 * (it names the backup folder), the folder's absolute path on the device and its path below
 * dashboard_animations.
 */
data class BackgroundPreset(
    val id: String,
    val path: String,
    val relativePath: String,
)
