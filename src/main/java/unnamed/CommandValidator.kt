package unnamed

/**
 * Checks the arguments that file commands put unquoted into a shell command line; a bad argument
 * throws IllegalArgumentException before anything runs.
 */
object CommandValidator {
    private val packageName = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")
    private val absolutePath = Regex("(/[A-Za-z0-9._+-]+)+")

    @JvmStatic
    fun validatePackage(name: String) {
        require(name.matches(packageName)) { "Invalid package name: $name" }
    }

    @JvmStatic
    fun validatePath(path: String) {
        require(path.matches(absolutePath) && path.split('/').none { it == ".." }) { "Invalid path: $path" }
    }
}
