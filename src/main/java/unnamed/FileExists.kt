package unnamed

/** Succeeds when path is a regular file. */
data class FileExists(val path: String) : WallpaperUi() {
    override fun describe(): String {
        CommandValidator.validatePath(path)
        return "test -f $path"
    }
}
