/*
 * Holds only two private constants, an int and a TAG string.
 */
package com.alberia.app.wallpaper;

/** @noinspection unused*/
public final class VideoWallpaperActivityKt {
    private static final int REQUEST_VIDEO_PICK = 1001;

    private static final String TAG = "VideoWallpaperActivity";
}
