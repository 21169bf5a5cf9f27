package unnamed

/** A built-in game-assistant background style: its id (also its asset's key) and its name. */
data class ImageSource(
    val id: String,
    val name: String,
)
