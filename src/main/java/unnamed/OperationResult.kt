package unnamed

/** Outcome of a game-assistant background step, with the message the page shows. */
data class OperationResult(
    val success: Boolean,
    val message: String,
)
