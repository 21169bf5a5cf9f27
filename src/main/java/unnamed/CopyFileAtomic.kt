package unnamed

/**
 * Copies source over target so that target is never seen half written: the copy goes to a
 * temporary file beside target, which is then renamed onto it.
 */
data class CopyFileAtomic(val source: String, val target: String) : WallpaperUi() {
    override fun describe(): String {
        CommandValidator.validatePath(source)
        CommandValidator.validatePath(target)
        return "cp -f $source $target.tmp && mv -f $target.tmp $target"
    }
}
