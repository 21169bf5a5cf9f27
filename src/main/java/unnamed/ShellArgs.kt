package unnamed

/**
 * Checks of the names that go unquoted into a shell command line (`settings ... KEY`, `pm ... PKG`),
 * so that no shell syntax can ride along with them.
 */
object ShellArgs {
    private val settingKey = Regex("[A-Za-z0-9_.:-]+")
    private val packageName = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")

    fun checkSettingKey(key: String) =
        require(settingKey.matches(key)) { "invalid setting key: $key" }

    fun checkPackageName(name: String) =
        require(packageName.matches(name)) { "invalid package name: $name" }
}
