package unnamed

/**
 * Outcome of one privileged shell command: success means exit code 0. output is the command's
 * standard output; message says why it failed.
 */
data class CommandResult(
    val success: Boolean,
    val exitCode: Int = if (success) 0 else -1,
    val output: String = "",
    val message: String? = null,
)
