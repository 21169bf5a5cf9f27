/*
 * Shows one draggable text bubble as a system overlay window and removes it again. The current
 * view and its WindowManager live in two fields, and showFloatingWindow removes the previous
 * bubble first, so these calls keep at most one on screen. A touch listener moves the window by
 * updating its layout params and turns a near-still tap into a click.
 */
package com.alberia.app.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.alberia.app.utils.ToastUtils
import kotlin.math.abs

object FloatingWindowManager {
    private var floatingView: TextView? = null
    private var windowManager: WindowManager? = null
    
    /**
     * Fields are cleared only after removeView returns; an exception leaves them set and is
     * swallowed.
     */
    fun dismissCurrentFloatingWindow() {
        try {
            floatingView?.let { view ->
                windowManager?.let { wm ->
                    wm.removeView(view)
                    floatingView = null
                    windowManager = null
                }
            }
        } catch (e: Exception) {
            // 移除失败时忽略
        }
    }
    
    fun showFloatingWindow(context: Context, content: String) {
        try {
            dismissCurrentFloatingWindow()
            
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager = manager
            
            val textView = TextView(context).apply {
                text = content
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(24, 16, 24, 16)
                background = GradientDrawable().apply {
                    setColor("#99000000".toColorInt())
                    cornerRadius = 16f
                }
                elevation = 8f
                
                // Drag state lives in the listener's closure, so each bubble keeps its own.
                var dX = 0f
                var dY = 0f
                var lastX = 0f
                var lastY = 0f
                var initialX = 0
                var initialY = 0
                // 拖动悬浮窗：位置参数取自视图当前的布局参数
                setOnTouchListener { view, event ->
                    val windowParams = view.layoutParams as WindowManager.LayoutParams
                    when (event.action) {
                        // Stores the offset from touch point to window origin: a window at x 100
                        // touched at rawX 150 gives dX -50.
                        MotionEvent.ACTION_DOWN -> {
                            dX = windowParams.x - event.rawX
                            dY = windowParams.y - event.rawY
                            initialX = windowParams.x
                            initialY = windowParams.y
                            lastX = event.rawX
                            lastY = event.rawY
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Raw position plus offset keeps the grab point under the finger:
                            // moving to rawX 200 puts the window at x 150.
                            windowParams.x = (event.rawX + dX).toInt()
                            windowParams.y = (event.rawY + dY).toInt()
                            manager.updateViewLayout(view, windowParams)
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            val moveX = abs(event.rawX - lastX)
                            val moveY = abs(event.rawY - lastY)
                            // A release within 10 px of the press on both axes counts as a tap;
                            // larger movement is only a drag.
                            if (moveX < 10f && moveY < 10f) {
                                view.performClick()
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
            
            floatingView = textView
            
            // TYPE_APPLICATION_OVERLAY needs overlay permission; FLAG_NOT_FOCUSABLE leaves key
            // input to windows behind.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                x = 100
                y = 200
                // With top-start gravity, x and y are pixel offsets from the top-left, so the
                // bubble first appears at 100, 200.
                gravity = Gravity.TOP or Gravity.START
            }
            
            manager.addView(textView, params)
        } catch (e: Exception) {
            // Any exception, including a rejected addView, is reported as a floating-window
            // permission error.
            ToastUtils.showPermissionError(context, "悬浮窗")
        }
    }
}
