/*
 * Holds only a private TAG string constant and no methods.
 */
package com.alberia.app.wallpaper;

/** @noinspection unused*/
public final class WallpaperPickerActivityKt {
    private static final String TAG = "WallpaperPickerActivity";
}
