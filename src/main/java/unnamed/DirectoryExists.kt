package unnamed

/** Succeeds when path is a directory. */
data class DirectoryExists(val path: String) : WallpaperUi() {
    override fun describe(): String {
        CommandValidator.validatePath(path)
        return "test -d $path"
    }
}
