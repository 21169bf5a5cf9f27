package unnamed

/**
 * Relative paths below dashboard_animations go into shell commands unquoted, so only plain
 * relative paths pass: segments of letters, digits, '.', '_' and '-', none of them "." or "..".
 */
object PathSafety {
    private val segment = Regex("[A-Za-z0-9._-]+")

    fun isSafe(relativePath: String): Boolean =
        relativePath.isNotEmpty() && relativePath.split('/').all { it.matches(segment) && it != "." && it != ".." }
}
