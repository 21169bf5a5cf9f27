package unnamed

/** `pm disable-user` / `pm enable`: freeze a package for the user, or enable it again. */
enum class PackageStateAction(val command: String) {
    DISABLE_USER("disable-user"),
    ENABLE("enable")
}
