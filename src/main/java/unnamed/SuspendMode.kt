package unnamed

/**
 * `pm suspend` / `pm unsuspend`: freeze an app or unfreeze it.
 */
enum class SuspendMode(val command: String) {
    SUSPEND("suspend"),
    UNSUSPEND("unsuspend")
}
