/*
 * Hosts a Compose wallpaper picker that needs all-files storage access, or, for a SET_WALLPAPER
 * intent, launches VideoWallpaperActivity and closes. When access is missing, onCreate requests it
 * and posts one retry after a second, and onResume checks again on each resume, so whichever path
 * first sees the permission builds the UI. The isInitialized flag makes every later call return
 * early. The UI is a chain of nested composable lambdas: the root passes the window to
 * SystemBarsEffect, the next level wraps content in fy0.f with a color, and the innermost calls
 * WallpaperPickerScreen with a close action bound to this activity.
 */
package com.alberia.app.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import java.lang.invoke.VarHandle;

import unnamed.ActionFunction;
import unnamed.ActivityLambda;
import unnamed.ActivityRunnable;
import unnamed.AdbLogger;
import unnamed.BooleanState;
import unnamed.ComponentActivity;
import unnamed.SystemBarsEffect;
import unnamed.Unit;
import unnamed.WallpaperPickerScreenKt;
import unnamed.a72;
import unnamed.e20;
import unnamed.fy0;
import unnamed.fz0;
import unnamed.gt0;
import unnamed.gw0;
import unnamed.jz;
import unnamed.k30;
import unnamed.kz;
import unnamed.l30;
import unnamed.m81;
import unnamed.ma0;
import unnamed.u10;
import unnamed.xs2;
import unnamed.zm0;

/**
 * 壁纸选择器Activity - 使用Compose
 */
public final class WallpaperPickerActivity extends ComponentActivity {
    public static final int $stable = 8;
    /**
     * Only ever set to true, so once the content exists the retry runnable, onResume and onCreate
     * cannot install a second content tree.
     */
    private boolean isInitialized;
    /**
     * Kept only so onDestroy can cancel the pending permission retry; both fields stay null when
     * permission was already held in onCreate.
     */
    private Handler retryHandler;
    private ActivityRunnable retryRunnable;

    // Entry points used by the lambda classes to run the private lambda bodies below.
    public static Unit surfaceContent(WallpaperPickerActivity activity, l30 composer, int changed) {
        return initializeWallpaperPicker$lambda$0$0$0(activity, composer, changed);
    }

    public static Unit finishPicker(WallpaperPickerActivity activity) {
        return initializeWallpaperPicker$lambda$0$0$0$0$0(activity);
    }

    public static Unit rootContent(WallpaperPickerActivity activity, l30 composer, int changed) {
        return initializeWallpaperPicker$lambda$0(activity, composer, changed);
    }

    public static Unit themeContent(WallpaperPickerActivity activity, l30 composer, int changed) {
        return initializeWallpaperPicker$lambda$0$0(activity, composer, changed);
    }

    /**
     * Builds the UI only if access is now granted; otherwise it does nothing, and the activity
     * stays without content until a later onResume finds the permission.
     */
    public static void checkStorageAndInitialize(WallpaperPickerActivity activity) {
        onCreate$lambda$0(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        // The null guard means a missing intent gives a null action instead of throwing.
        String action = intent != null ? intent.getAction() : null;
        
        if (m81.f(action, "android.intent.action.SET_WALLPAPER")) {
            AdbLogger.d("WallpaperPickerActivity",
                    "\u63a5\u6536\u5230\u8bbe\u7f6e\u58c1\u7eb8\u8bf7\u6c42\uff0c\u542f\u52a8\u89c6\u9891\u58c1\u7eb8\u9009\u62e9\u5668");
            
            // This branch returns before setupImmersiveMode and before any permission work, so the
            // activity shows nothing and finishes right after starting the video picker.
            Intent videoIntent = new Intent(this, VideoWallpaperActivity.class);
            startActivity(videoIntent);
            finish();
            return;
        }
        
        // The window setup runs before any content is built, so it is already in place whether the
        // UI appears now or only after the permission arrives.
        setupImmersiveMode();
        
        // Environment.isExternalStorageManager reports whether the app holds all-files access;
        // without it the picker content is not built here.
        if (Environment.isExternalStorageManager()) {
            AdbLogger.d("WallpaperPickerActivity", "\u5df2\u6709\u5b58\u50a8\u6743\u9650\uff0c\u76f4\u63a5\u521d\u59cb\u5316");
            
            initializeWallpaperPicker();
        } else {
            AdbLogger.d("WallpaperPickerActivity", "\u8bf7\u6c42\u5b58\u50a8\u6743\u9650");
            
            BooleanState.requestStorageAccess(this);
            
            // Check the permission again shortly after requesting it.
            Handler handler = new Handler(Looper.getMainLooper());
            // The runnable is bound to this activity before the fence, so that field write is
            // ordered ahead of posting; postDelayed runs it once after 1000 ms on the main looper,
            // and later grants are left to onResume.
            ActivityRunnable retry = new ActivityRunnable(16);
            retry.activity = this;
            VarHandle.storeStoreFence();
            handler.postDelayed(retry, 1000L);
            retryHandler = handler;
            retryRunnable = retry;
        }
    }
    
    private static final Unit initializeWallpaperPicker$lambda$0$0$0$0$0(WallpaperPickerActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Runs on every resume, including the first one right after onCreate; if onCreate already
        // built the UI, the flag skips the permission query.
        if (!isInitialized) {
            boolean granted = Environment.isExternalStorageManager();
            if (granted) {
                AdbLogger.d("WallpaperPickerActivity", "\u6743\u9650\u5df2\u6388\u4e88\uff0c\u521d\u59cb\u5316\u754c\u9762");
                
                initializeWallpaperPicker();
            }
        }
    }
    
    @Override
    public void onDestroy() {
        // Removes the retry if it is still pending so it cannot run after destruction; the null
        // check covers the case where permission was held and no handler was created.
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler = null;
            retryRunnable = null;
        }
        super.onDestroy();
    }
    
    private static final void onCreate$lambda$0(WallpaperPickerActivity activity) {
        boolean granted = Environment.isExternalStorageManager();
        if (granted) {
            activity.initializeWallpaperPicker();
        }
    }
    
    private void initializeWallpaperPicker() {
        // A second call logs and returns, so the retry and onResume can both reach this method
        // safely in either order.
        if (isInitialized) {
            AdbLogger.d("WallpaperPickerActivity", "\u754c\u9762\u5df2\u521d\u59cb\u5316\uff0c\u8df3\u8fc7");
            
            return;
        }
        
        ActivityLambda block = new ActivityLambda(1);
        block.activity = this;
        VarHandle.storeStoreFence();
        e20 content = new e20(1361984483, block, true);
        u10.a(this, content);
        
        isInitialized = true;
        
        AdbLogger.d("WallpaperPickerActivity", "\u58c1\u7eb8\u9009\u62e9\u5668\u754c\u9762\u521d\u59cb\u5316\u5b8c\u6210");
    }
    
    private static final Unit initializeWallpaperPicker$lambda$0(WallpaperPickerActivity activity, l30 composer, int changed) {
        // shouldRun is false only when the two low bits of changed are exactly 2 (changed 2 or 6
        // gives false; 0, 1 and 3 give true); it goes to N with the lowest bit, and when N returns
        // false only Q runs.
        boolean shouldRun = (changed & 3) != 2;
        gw0 composerImpl = (gw0) composer;
        if (composerImpl.N(changed & 1, shouldRun)) {
            Window window = activity.getWindow();
            
            ActivityLambda themeBlock = new ActivityLambda(2);
            themeBlock.activity = activity;
            VarHandle.storeStoreFence();
            
            // This root level passes the activity window and the next nested block to
            // SystemBarsEffect.
            SystemBarsEffect.SystemBarsEffect(window, ma0.T(145688626, themeBlock, composerImpl), composerImpl, 48, 0);
        } else {
            composerImpl.Q();
        }
        
        return Unit.INSTANCE;
    }
    
    private static final Unit initializeWallpaperPicker$lambda$0$0(WallpaperPickerActivity activity, l30 composer, int changed) {
        // Same guard as the root lambda above.
        boolean shouldRun = (changed & 3) != 2;
        gw0 composerImpl = (gw0) composer;
        if (composerImpl.N(changed & 1, shouldRun)) {
            zm0 modifier = xs2.c;
            long color = ((jz) composerImpl.j(kz.a)).o();
            // This level wraps the next nested block in fy0.f with the color read above; that
            // block in turn reaches WallpaperPickerScreen.
            ActivityLambda surfaceBlock = new ActivityLambda(0);
            surfaceBlock.activity = activity;
            VarHandle.storeStoreFence();
            fy0.f(modifier, null, color, ma0.T(1608989302, surfaceBlock, composerImpl), composerImpl, 58);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
    
    private static final Unit initializeWallpaperPicker$lambda$0$0$0(WallpaperPickerActivity activity, l30 composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        gw0 composerImpl = (gw0) composer;
        if (composerImpl.N(changed & 1, shouldRun)) {
            // Remember the close callback; create it again only when the activity changes.
            boolean activityChanged = composerImpl.h(activity);
            Object onClose = composerImpl.K();
            // When neither condition holds, the stored ActionFunction is reused, so
            // WallpaperPickerScreen receives the same instance across recompositions.
            if (activityChanged || onClose == k30.a) {
                ActionFunction closeAction = new ActionFunction(21);
                onClose = closeAction;
                closeAction.activity = activity;
                VarHandle.storeStoreFence();
                composerImpl.h0(onClose);
            }
            WallpaperPickerScreenKt.WallpaperPickerScreen((gt0) onClose, composerImpl, 0);
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
    
    private final void setupImmersiveMode() {
        Window statusWindow = getWindow();
        // Color 0 is fully transparent in ARGB, and setDecorFitsSystemWindows(false) lets the
        // content draw behind the system bars; the fz0 and controller calls then run on the same
        // window.
        statusWindow.setStatusBarColor(0);
        
        Window decorWindow = getWindow();
        decorWindow.setDecorFitsSystemWindows(false);
        
        Window compatWindow = getWindow();
        fz0.P(compatWindow, false);
        
        Window controllerWindow = getWindow();
        View view = getWindow().getDecorView();
        a72 controller = fz0.z(controllerWindow, view).a;
        controller.u(true);
        controller.v();
    }
}
