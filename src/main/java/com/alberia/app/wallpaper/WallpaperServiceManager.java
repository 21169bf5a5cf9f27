/*
 * Chooses one of three video live-wallpaper service classes, writes the video path and play mode
 * into that service's own files in app storage, then opens the system screen for changing the live
 * wallpaper, set to that service. The service is picked by asking WallpaperManager which of the
 * three is the current wallpaper and taking the first one that is not. A global loop flag in
 * SharedPreferences sets the play mode, which is stored per service as the presence or absence of
 * a marker file. getCurrentVideoPath reads the path back, trying the running service's file first
 * and then each of the three files in order.
 */
package com.alberia.app.wallpaper;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import unnamed.AdbLogger;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 壁纸服务管理器：统一管理三个视频壁纸服务的轮换和状态
 */
public final class WallpaperServiceManager {
    private static final String TAG = "WallpaperServiceManager";

    /**
     * Order matters: getNextServiceClass takes the first unused class in this order, and the
     * fallback in getCurrentVideoPath scans the path files in this order.
     */
    private static final Class<? extends BaseVideoWallpaperService>[] serviceClasses;

    public static final WallpaperServiceManager INSTANCE = new WallpaperServiceManager();

    private static final String PREFS_NAME = "wallpaper_service_prefs";
    private static final String KEY_LOOP_MODE_ENABLED = "loop_mode_enabled"; // 全局循环播放设置

    static {
        // Built as a raw Class array because Java cannot create an array of a generic type; it is
        // then assigned to the typed field.
        Class[] clsArr = new Class[3];
        clsArr[0] = VideoWallpaperService.class;
        clsArr[1] = VideoWallpaperService2.class;
        clsArr[2] = VideoWallpaperService3.class;
        serviceClasses = clsArr;
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private WallpaperServiceManager() {
    }

    /**
     * 判断循环播放模式是否开启（全局设置）
     */
    public final boolean isLoopModeEnabled(Context context) {
        // Mode 0 is MODE_PRIVATE; a missing key reads as false, which setVideoWallpaper treats as
        // play once.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        return prefs.getBoolean(KEY_LOOP_MODE_ENABLED, false);
    }

    /**
     * 设置循环播放模式（全局设置）
     */
    public final void setLoopModeEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following isLoopModeEnabled call sees the new value.
        prefs.edit().putBoolean(KEY_LOOP_MODE_ENABLED, enabled).apply();
        boolean z = AdbLogger.DEBUG_ENABLED;
        AdbLogger.d(TAG, "全局循环播放模式已" + (enabled ? "开启" : "关闭"));
    }

    /**
     * 获取当前正在使用的服务类
     */
    private Set<Class<? extends BaseVideoWallpaperService>> getCurrentRunningServices(Context context) {
        // Holds at most one class, since only the single current wallpaper is inspected; an empty
        // set means none of the three is active.
        Set<Class<? extends BaseVideoWallpaperService>> runningServices = new LinkedHashSet<>();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {
            // Returns null when the current wallpaper is not a live wallpaper, leaving the set
            // empty.
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo != null) {
                ComponentName component = wallpaperInfo.getComponent();
                // Non-null only when the component belongs to this app and names one of the three
                // service classes.
                Class<? extends BaseVideoWallpaperService> serviceClass = getOurServiceClass(context, component);
                if (serviceClass != null) {
                    runningServices.add(serviceClass);
                    boolean z = AdbLogger.DEBUG_ENABLED;
                    AdbLogger.d(TAG, "检测到当前壁纸服务: " + serviceClass.getSimpleName());
                }
            }
            boolean z = AdbLogger.DEBUG_ENABLED;
            List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(runningServices, 10));
            Iterator<Class<? extends BaseVideoWallpaperService>> iterator = runningServices.iterator();
            while (iterator.hasNext()) {
                Class<? extends BaseVideoWallpaperService> cls = iterator.next();
                list.add(cls.getSimpleName());
            }
            AdbLogger.d(TAG, "当前运行的服务: " + list);
            return runningServices;
        } catch (Throwable th) {
            AdbLogger.w(TAG, "检测当前壁纸服务失败，将使用降级方案", th);
            return runningServices;
        }
    }

    private Class<? extends BaseVideoWallpaperService> getOurServiceClass(Context context, ComponentName componentName) {
        // A live wallpaper from another package is never counted as one of ours.
        if (!Objects.equals(componentName.getPackageName(), context.getPackageName())) {
            return null;
        }
        String className = componentName.getClassName();
        // Matches on the fully qualified class name from the component.
        if (Objects.equals(className, VideoWallpaperService.class.getName())) {
            return VideoWallpaperService.class;
        }
        if (Objects.equals(className, VideoWallpaperService2.class.getName())) {
            return VideoWallpaperService2.class;
        }
        if (Objects.equals(className, VideoWallpaperService3.class.getName())) {
            return VideoWallpaperService3.class;
        }
        return null;
    }

    /**
     * 根据服务类获取对应的播放模式文件名
     */
    private String getPlayModeFileName(Class<? extends BaseVideoWallpaperService> serviceClass) {
        // Each service has its own marker file; any other class falls back to the first service's
        // file name.
        if (Objects.equals(serviceClass, VideoWallpaperService.class)) {
            return "unmute";
        }
        if (Objects.equals(serviceClass, VideoWallpaperService2.class)) {
            return "unmute_2";
        }
        if (Objects.equals(serviceClass, VideoWallpaperService3.class)) {
            return "unmute_3";
        }
        return "unmute";
    }

    /**
     * 根据服务类获取对应的视频路径文件名
     */
    private String getVideoPathFileName(Class<? extends BaseVideoWallpaperService> serviceClass) {
        // Same mapping scheme as the play-mode files; an unknown class shares the first service's
        // path file.
        if (Objects.equals(serviceClass, VideoWallpaperService.class)) {
            return "video_live_wallpaper_file_path";
        }
        if (Objects.equals(serviceClass, VideoWallpaperService2.class)) {
            return "video_live_wallpaper_file_path_2";
        }
        if (Objects.equals(serviceClass, VideoWallpaperService3.class)) {
            return "video_live_wallpaper_file_path_3";
        }
        return "video_live_wallpaper_file_path";
    }

    /**
     * 保存播放模式到指定服务的独立文件
     */
    private void savePlayModeForSelectedService(Context context, boolean playOnce, Class<? extends BaseVideoWallpaperService> serviceClass) throws IOException {
        String fileName = getPlayModeFileName(serviceClass);
        // The file's existence means loop play and its absence means play once: with loop mode on,
        // playOnce is false and the file is created.
        File file = new File(context.getFilesDir() + "/" + fileName);
        if (!playOnce) {
            // createNewFile leaves an existing file untouched, and neither its result nor delete's
            // is checked.
            file.createNewFile();
        } else if (file.exists()) {
            file.delete();
        }
        boolean z = AdbLogger.DEBUG_ENABLED;
        AdbLogger.d(TAG, "播放模式已保存到 " + fileName + ": " + (playOnce ? "播放一次" : "循环播放"));
    }

    /**
     * 保存视频路径到指定服务的文件中
     */
    private void saveVideoPathForSelectedService(Context context, String videoPath, Class<? extends BaseVideoWallpaperService> serviceClass) throws IOException {
        String fileName = getVideoPathFileName(serviceClass);
        // Mode 0 (MODE_PRIVATE) truncates the file, so it holds only the latest path, encoded as
        // UTF-8 with no newline.
        FileOutputStream fos = context.openFileOutput(fileName, 0);
        try {
            byte[] bytes = videoPath.getBytes(Charsets.UTF_8);
            fos.write(bytes);
        } catch (Throwable th) {
            CloseableKt.closeFinally(fos, th);
            throw th;
        }
        fos.close();
        boolean z = AdbLogger.DEBUG_ENABLED;
        AdbLogger.d(TAG, "视频路径已保存到服务文件: " + fileName);
    }

    /**
     * 设置壁纸服务
     */
    private void setWallpaperService(Context context, Class<? extends BaseVideoWallpaperService> serviceClass) {
        ComponentName componentName = new ComponentName(context, serviceClass);
        // Asks the system to show the live-wallpaper change screen for this component; the user
        // confirms there, so the wallpaper is not changed when this method returns.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
        context.startActivity(intent);
        boolean z = AdbLogger.DEBUG_ENABLED;
        AdbLogger.d(TAG, "已启动壁纸设置页面: " + serviceClass.getSimpleName());
    }

    /**
     * 设置视频壁纸
     */
    public final void setVideoWallpaper(Context context, String videoPath) throws IOException {
        try {
            // Path and mode are written to the chosen service's files before the change screen is
            // launched, so both are in place when that screen shows.
            boolean loopMode = isLoopModeEnabled(context);
            boolean playOnce = !loopMode;
            boolean z = AdbLogger.DEBUG_ENABLED;
            AdbLogger.d(TAG, "开始设置视频壁纸: " + videoPath + ", 播放模式: " + (loopMode ? "循环播放" : "播放一次"));
            Class<? extends BaseVideoWallpaperService> nextServiceClass = getNextServiceClass(context);
            AdbLogger.d(TAG, "选择服务: " + nextServiceClass.getSimpleName());
            saveVideoPathForSelectedService(context, videoPath, nextServiceClass);
            savePlayModeForSelectedService(context, playOnce, nextServiceClass);
            setWallpaperService(context, nextServiceClass);
            AdbLogger.d(TAG, "视频壁纸设置完成，使用服务: " + nextServiceClass.getSimpleName());
        } catch (Exception e) {
            AdbLogger.e(TAG, "设置视频壁纸失败", e);
            throw e;
        }
    }

    /**
     * 获取下一个应该使用的壁纸服务类
     */
    public final Class<? extends BaseVideoWallpaperService> getNextServiceClass(Context context) {
        // Example: if VideoWallpaperService is the current wallpaper, the unused list is
        // [VideoWallpaperService2, VideoWallpaperService3] and VideoWallpaperService2 is returned;
        // with no live wallpaper of ours, VideoWallpaperService is returned.
        Set<Class<? extends BaseVideoWallpaperService>> runningServices = getCurrentRunningServices(context);
        Class<? extends BaseVideoWallpaperService>[] availableServices = serviceClasses;
        List unusedServices = new ArrayList();
        for (Class<? extends BaseVideoWallpaperService> cls : availableServices) {
            if (!runningServices.contains(cls)) {
                unusedServices.add(cls);
            }
        }
        // firstOrNull gives null only when every class is in the running set; the first class in
        // the array is then used.
        Class<? extends BaseVideoWallpaperService> selectedService = (Class) CollectionsKt.firstOrNull(unusedServices);
        if (selectedService == null) {
            selectedService = (Class) ArraysKt.first(serviceClasses);
        }
        // This branch only chooses which log message is written; it does not change the result.
        if (!unusedServices.isEmpty()) {
            boolean z = AdbLogger.DEBUG_ENABLED;
            List runningNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(runningServices, 10));
            for (Class<? extends BaseVideoWallpaperService> cls : runningServices) {
                runningNames.add(cls.getSimpleName());
            }
            AdbLogger.d(TAG, "智能选择服务: " + selectedService.getSimpleName() + ", 避让服务: " + runningNames);
        } else {
            boolean z = AdbLogger.DEBUG_ENABLED;
            AdbLogger.warn(TAG, "所有服务都在使用，选择默认服务: " + selectedService.getSimpleName());
        }
        return selectedService;
    }

    /**
     * 获取当前视频路径
     */
    public final String getCurrentVideoPath(Context context) {
        try {
            // First pass: read the path file of the service that is currently set, so the answer
            // matches the active wallpaper.
            Set<Class<? extends BaseVideoWallpaperService>> runningServices = getCurrentRunningServices(context);
            for (Class<? extends BaseVideoWallpaperService> serviceClass : runningServices) {
                String fileName = getVideoPathFileName(serviceClass);
                try {
                    FileInputStream fis = context.openFileInput(fileName);
                    Reader inputStreamReader = new InputStreamReader(fis, Charsets.UTF_8);
                    BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                    String videoPath;
                    try {
                        videoPath = TextStreamsKt.readText(reader);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(reader, th);
                        throw th;
                    }
                    reader.close();
                    // An empty file does not count as a path, and the search moves on to the next
                    // candidate.
                    if (videoPath.length() > 0) {
                        boolean z = AdbLogger.DEBUG_ENABLED;
                        AdbLogger.d(TAG, "从运行服务 " + serviceClass.getSimpleName() + " 读取到视频路径: " + videoPath);
                        return videoPath;
                    }
                } catch (Exception e) {
                    boolean z2 = AdbLogger.DEBUG_ENABLED;
                    AdbLogger.w(TAG, "无法从服务 " + serviceClass.getSimpleName() + " 读取视频路径", e);
                }
            }
            // Fallback pass: returns the first non-empty path file in array order, which may
            // belong to a service that is not the current wallpaper.
            Class<? extends BaseVideoWallpaperService>[] clsArr = serviceClasses;
            for (Class<? extends BaseVideoWallpaperService> cls : clsArr) {
                String fileName2 = getVideoPathFileName(cls);
                try {
                    FileInputStream fis2 = context.openFileInput(fileName2);
                    Reader inputStreamReader2 = new InputStreamReader(fis2, Charsets.UTF_8);
                    BufferedReader reader2 = new BufferedReader(inputStreamReader2, 8192);
                    String videoPath2;
                    try {
                        videoPath2 = TextStreamsKt.readText(reader2);
                    } catch (Throwable th3) {
                        CloseableKt.closeFinally(reader2, th3);
                        throw th3;
                    }
                    reader2.close();
                    if (videoPath2.length() > 0) {
                        boolean z3 = AdbLogger.DEBUG_ENABLED;
                        AdbLogger.d(TAG, "从文件 " + fileName2 + " 读取到视频路径: " + videoPath2);
                        return videoPath2;
                    }
                } catch (Exception e2) {
                    // 文件不可读时继续尝试下一个
                }
            }
            // Reached when no path file has content; callers must handle null.
            AdbLogger.warn(TAG, "未找到任何视频路径");
            return null;
        } catch (Exception e3) {
            AdbLogger.e(TAG, "获取当前视频路径失败", e3);
            return null;
        }
    }
}
