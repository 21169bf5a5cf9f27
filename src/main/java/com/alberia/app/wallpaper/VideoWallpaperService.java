/*
 * Video wallpaper service that uses BaseVideoWallpaperService as it is, without overrides.
 */
package com.alberia.app.wallpaper;

public final class VideoWallpaperService extends BaseVideoWallpaperService {
    public static final int $stable = BaseVideoWallpaperService.$stable;

}
