package unnamed

/** Succeeds when target holds the same bytes as source. */
data class VerifyFileCopy(val source: String, val target: String) : WallpaperUi() {
    override fun describe(): String {
        CommandValidator.validatePath(source)
        CommandValidator.validatePath(target)
        return "cmp -s $source $target"
    }
}
