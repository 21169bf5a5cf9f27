package unnamed

/**
 * The namespace argument of the shell's `settings get/put/delete <namespace> <key>`.
 */
enum class SettingsNamespace(val namespace: String) {
    SYSTEM("system"),
    SECURE("secure"),
    GLOBAL("global")
}
