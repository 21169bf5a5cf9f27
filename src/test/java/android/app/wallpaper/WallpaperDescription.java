package android.app.wallpaper;

/**
 * Test-only placeholder for the API 36 framework class of this name. Robolectric 4.18.1's
 * ShadowWallpaperManager declares fields and methods of this type, and the SDK 35 android-all jar
 * lacks it, so WallpaperManager could not even be initialised in tests without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
