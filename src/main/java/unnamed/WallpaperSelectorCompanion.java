package unnamed;

/**
 * Companion object of WallpaperSelectorActivity. It holds no members; the activity keeps the
 * instance in its static Companion field.
 */
public final class WallpaperSelectorCompanion {
}
