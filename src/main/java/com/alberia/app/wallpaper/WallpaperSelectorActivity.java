/*
 * Receives wallpaper-setting intents, logs their action, data and type, and then starts
 * VideoWallpaperActivity and finishes on every path. The action only decides whether the intent
 * data is passed on: CROP_AND_SET_WALLPAPER forwards a non-null data URI, while SET_WALLPAPER, any
 * other action or a null action start the target without data.
 */
package com.alberia.app.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.AdbLogger;
import androidx.activity.ComponentActivity;
import unnamed.WallpaperSelectorCompanion;

/**
 * 壁纸选择器Activity
 * 负责接收系统壁纸设置Intent并启动视频壁纸选择器
 */
public final class WallpaperSelectorActivity extends ComponentActivity {
    private static final String TAG = "WallpaperSelectorActivity";
    public static final WallpaperSelectorCompanion Companion = new WallpaperSelectorCompanion();
    public static final int $stable = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AdbLogger.d("WallpaperSelectorActivity", "WallpaperSelectorActivity\u542f\u52a8");
        
        // Each log line guards against a null intent, and a null value is appended as the text
        // null, so the logging never throws.
        StringBuilder stringBuilder = new StringBuilder("Intent action: ");
        
        Intent intent = getIntent();
        StringBuilder actionLine = stringBuilder.append(intent != null ? intent.getAction() : null);
        AdbLogger.d("WallpaperSelectorActivity", actionLine.toString());
        
        StringBuilder stringBuilder2 = new StringBuilder("Intent data: ");
        
        Intent dataIntent = getIntent();
        StringBuilder dataLine = stringBuilder2.append(dataIntent != null ? dataIntent.getData() : null);
        AdbLogger.d("WallpaperSelectorActivity", dataLine.toString());
        
        StringBuilder stringBuilder3 = new StringBuilder("Intent type: ");
        
        Intent typeIntent = getIntent();
        StringBuilder typeLine = stringBuilder3.append(typeIntent != null ? typeIntent.getType() : null);
        AdbLogger.d("WallpaperSelectorActivity", typeLine.toString());
        
        Intent actionIntent = getIntent();
        String action = actionIntent != null ? actionIntent.getAction() : null;
        
        if (action != null) {
            // This is the shape of a switch on a string: the hash picks a candidate branch cheaply
            // and equals confirms it, so an unrelated action that shares a hash still falls
            // through to the default launch below.
            int actionHash = action.hashCode();
            int expectedHash = -1401676846;
            
            if (actionHash != expectedHash) {
                expectedHash = -526840448;
                // SET_WALLPAPER gets the same target as the default path and no data; only the log
                // line differs.
                if (actionHash == expectedHash && action.equals("android.intent.action.SET_WALLPAPER")) {
                    
                    AdbLogger.d("WallpaperSelectorActivity", "\u5904\u7406SET_WALLPAPER\u8bf7\u6c42");
                    
                    Intent videoIntent = new Intent(this, VideoWallpaperActivity.class);
                    startActivity(videoIntent);
                    finish();
                    return;
                }
            } else {
                // Reached only when the hash matched the first constant; a data URI is copied to
                // the new intent when present, and a null URI is just not set.
                if (action.equals("android.service.wallpaper.CROP_AND_SET_WALLPAPER")) {
                    AdbLogger.d("WallpaperSelectorActivity", "\u5904\u7406CROP_AND_SET_WALLPAPER\u8bf7\u6c42");
                    Intent cropIntent = new Intent(this, VideoWallpaperActivity.class);
                    
                    Intent sourceIntent = getIntent();
                    Uri data = sourceIntent != null ? sourceIntent.getData() : null;
                    if (data != null) {
                        cropIntent.setData(data);
                        AdbLogger.d("WallpaperSelectorActivity", "\u4f20\u9012URI: " + data);
                    }
                    startActivity(cropIntent);
                    finish();
                    return;
                }
            }
        }
        
        // Catches a null action, an unmatched action and a hash match whose equals check failed;
        // finish on every path means this activity never stays behind the launched one.
        AdbLogger.d("WallpaperSelectorActivity",
                "\u672a\u77e5\u7684Intent action\uff0c\u542f\u52a8\u9ed8\u8ba4\u89c6\u9891\u58c1\u7eb8\u9009\u62e9\u5668");
        
        Intent defaultIntent = new Intent(this, VideoWallpaperActivity.class);
        startActivity(defaultIntent);
        finish();
    }
}
