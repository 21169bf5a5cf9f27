package unnamed

/** One static image of one resource folder. */
data class PresetFileKey(
    val preset: BackgroundPreset,
    val fileName: String,
)
