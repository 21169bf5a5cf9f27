/*
 * Keeps at most one overlay view on screen: each start request that carries text replaces any
 * window already shown. The touch listener, the long-press closer and the delayed task all hold
 * the service so they can reach it. removeFloatingWindow is the one teardown step used on restart,
 * on hiding and on destroy, and it also cancels every pending handler post.
 */
package com.alberia.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.WindowManager;

import unnamed.AdbLogger;
import unnamed.DelayedRunnable;
import unnamed.FloatingOverlayView;
import unnamed.FloatingWindowTouchListener;
import unnamed.GestureState;
import unnamed.LongPressCloser;

/**
 * Shows a guide text in a draggable overlay window over other apps. A long press closes it, and it
 * hides itself three minutes after the last touch.
 */
public final class FloatingWindowService extends Service {
    public static final String EXTRA_CONTENT = "extra_content";

    public final String logTag = "FloatingWindowService";
    public Handler handler;
    public WindowManager windowManager;
    public FloatingOverlayView overlayView;

    /** Starts the service with the text that the window shows. */
    public static void show(Context context, String content) {
        // startService delivers the text to onStartCommand; calling it again while a window is up
        // swaps in the new text.
        context.startService(new Intent(context, FloatingWindowService.class).putExtra(EXTRA_CONTENT, content));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no intent or no text stops the service without drawing anything, and
        // NOT_STICKY keeps the system from restarting it empty.
        String content = intent != null ? intent.getStringExtra(EXTRA_CONTENT) : null;
        if (content == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Clears the previous window and its auto-hide timer first, so two starts leave one window
        // and an old timer cannot close the new one.
        removeFloatingWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are pixel offsets from the top-left corner, so the
        // window first appears 100 px right and 200 px down.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 100;
        params.y = 200;
        FloatingOverlayView view = new FloatingOverlayView(this, content);
        FloatingWindowTouchListener listener = new FloatingWindowTouchListener();
        // The listener gets the same params object the window is added with, along with the
        // service and a fresh drag state.
        listener.layoutParams = params;
        listener.service = this;
        listener.dragState = new GestureState();
        listener.gestureDetector = new GestureDetector(this, new LongPressCloser(this));
        view.setOnTouchListener(listener);
        overlayView = view;
        windowManager.addView(view, params);
        DelayedRunnable autoHide = new DelayedRunnable(2);
        autoHide.service = this;
        // 180000 ms is three minutes; the next removeFloatingWindow cancels this post.
        handler.postDelayed(autoHide, 180000L);
        AdbLogger.debug(logTag, "Floating window shown");
        return START_NOT_STICKY;
    }

    /** Hides the window and ends the service. */
    public void hideFloatingWindow2() {
        removeFloatingWindow();
        stopSelf();
    }

    public void removeFloatingWindow() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (overlayView != null) {
            // removeView throws if the view is no longer attached; the error is only logged, and
            // the reference is still cleared so a later call does nothing.
            try {
                windowManager.removeView(overlayView);
            } catch (Exception e) {
                AdbLogger.warningWithThrowable(logTag, "Failed to remove floating window", e);
            }
            overlayView = null;
        }
    }

    @Override
    public void onDestroy() {
        removeFloatingWindow();
        super.onDestroy();
    }
}
