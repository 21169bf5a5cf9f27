package unnamed

/**
 * A privileged shell command that the game-assistant background work runs (GameBackgroundManager.
 * runFileCommand): each subclass validates its arguments and describes itself as one command line.
 */
abstract class WallpaperUi {
    abstract fun describe(): String
}
