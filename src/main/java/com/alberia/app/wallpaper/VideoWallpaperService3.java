/*
 * Video wallpaper service variant whose play-mode and path file names end in _3, so they differ
 * from VideoWallpaperService2's names.
 */
package com.alberia.app.wallpaper;

public final class VideoWallpaperService3 extends BaseVideoWallpaperService {
    public static final int $stable = BaseVideoWallpaperService.$stable;

    @Override
    public String getPlayModeFileName() {
        return "unmute_3";
    }

    @Override
    public String getVideoPathFileName() {
        return "video_live_wallpaper_file_path_3";
    }
}
