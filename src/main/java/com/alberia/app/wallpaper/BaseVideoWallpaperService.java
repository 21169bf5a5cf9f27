/*
 * Plays a muted video as a live wallpaper. Subclasses may override the two file-name methods. Each
 * engine reads the video location from a private app file when created, builds and starts a
 * MediaPlayer when its surface appears, pauses and rewinds while hidden, and releases the player
 * when the surface or engine goes away. The location may be a content URI or a plain file path.
 */
package com.alberia.app.wallpaper;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import unnamed.AdbLogger;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public abstract class BaseVideoWallpaperService extends WallpaperService {

  private static final String TAG = "BaseVideoWallpaperService";
  public static final int $stable = 8;
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {}
  }

  public final class VideoEngine extends WallpaperService.Engine {

    private MediaPlayer mediaPlayer;
    private String videoFilePath;

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
      try {
        super.onCreate(surfaceHolder);
        // Reads the whole file as UTF-8 text and keeps it unchanged, so the file must hold only
        // the path or URI. A missing file throws FileNotFoundException, which sneakyThrow rethrows
        // without wrapping.
        try (FileInputStream stream =
            BaseVideoWallpaperService.this.openFileInput(
                BaseVideoWallpaperService.this.getVideoPathFileName())) {
          videoFilePath =
              TextStreamsKt.readText(
                  new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8),
                                     8192));
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      MediaPlayer player = mediaPlayer;
      if (player != null) {
        player.release();
      }

      // Clearing the field means a later callback finds null and does not release the same player
      // twice.
      mediaPlayer = null;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
      super.onSurfaceCreated(holder);

      MediaPlayer player = null;
      try {
        player = new MediaPlayer();
        BaseVideoWallpaperService service = BaseVideoWallpaperService.this;
        player.setSurface(holder.getSurface());
        // If videoFilePath was never set, this throws NullPointerException; the catch below logs
        // it and mediaPlayer stays null.
        boolean isContentUri = videoFilePath.startsWith("content://");
        if (isContentUri) {
          player.setDataSource(service, Uri.parse(videoFilePath));
        } else {
          player.setDataSource(videoFilePath);
        }

        // Looping is on only when a file with the getPlayModeFileName name exists in the files
        // directory; its contents are not read.
        player.setLooping((new File(service.getFilesDir() + "/" +
                                    service.getPlayModeFileName())).exists());
        player.setVolume(0.0F, 0.0F);
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // prepare blocks until the source is ready. mediaPlayer is assigned only after start
        // succeeds, so the other callbacks never see a half-built player.
        player.prepare();
        player.start();
        mediaPlayer = player;
      } catch (Exception e) {
        // Releases the partly built player so a failed setup does not hold native media resources.
        if (player != null) {
          player.release();
        }
        AdbLogger.e(TAG, "创建MediaPlayer失败", e);
      }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
      super.onSurfaceDestroyed(holder);
      MediaPlayer player = mediaPlayer;
      if (player != null) {
        // stop is called only while playing. The player is released and the field cleared either
        // way, so onVisibilityChanged and onDestroy then do nothing.
        if (player.isPlaying()) {
          player.stop();
        }

        player.release();
      }

      mediaPlayer = null;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
      MediaPlayer mp = mediaPlayer;
      if (mp != null) {
        if (visible) {
          mp.start();
        } else {
          mp.pause();
          // Rewinding on hide makes the video restart from its beginning each time the wallpaper
          // becomes visible.
          mp.seekTo(0);
        }
      }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable propagates
      // unchanged. The RuntimeException return type only lets callers write `throw`.
      throw (T) thrown;
    }
  }

  @Override
  public WallpaperService.Engine onCreateEngine() {
    return new VideoEngine();
  }

  public String getVideoPathFileName() {
    return "video_live_wallpaper_file_path";
  }

  public String getPlayModeFileName() {
    return "unmute";
  }
}
