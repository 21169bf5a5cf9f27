/*
 * Lets the user drag and tap a floating overlay window. Every event goes to the gesture detector
 * first. On ACTION_DOWN the window position and touch point are saved in dragState and the
 * service's pending handler work is cancelled. ACTION_MOVE asks dragState for a new window
 * position and applies it through the WindowManager. ACTION_UP performs a click if there was no
 * drag and posts a delayed runnable for the service. The service's handler and windowManager must
 * be set up first, or an uninitialized-property error is thrown.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.alberia.app.FloatingWindowService;

import java.lang.invoke.VarHandle;

public final class FloatingWindowTouchListener implements View.OnTouchListener {
    public WindowManager.LayoutParams layoutParams;
    public GestureDetector gestureDetector;
    public FloatingWindowService service;
    public GestureState dragState;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GestureState state = dragState;
        GestureDetector detector = gestureDetector;
        Handler handler;
        FloatingWindowService fWS = service;
        WindowManager.LayoutParams params = layoutParams;
        if (event != null) {
            detector.onTouchEvent(event);
            int action = event.getAction();
            // Action values 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other
            // action, such as ACTION_CANCEL, and a null event fall through and return false.
            if (action == 0) {
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                int x = params.x;
                int y = params.y;
                state.startX = x;
                state.startY = y;
                state.touchX = rawX;
                state.touchY = rawY;
                state.moved = false;
                handler = fWS.handler;
                if (handler != null) {
                   // Clears every callback and message on the handler, including the delayed
                   // runnable posted on the last ACTION_UP.
                   handler.removeCallbacksAndMessages(null);
                } else {
                    ObjectUtils.throwUninitialized("handler");
                    throw null;
                }
                return true;
            } else if (action == 1) {
                if (!state.moved && view != null) {
                    view.performClick();
                }
                handler = fWS.handler;
                if (handler != null) {
                    DelayedRunnable runnable = new DelayedRunnable(2);
                    runnable.service = fWS;
                    VarHandle.storeStoreFence();
                    // The runnable is posted with a delay of 180000 ms, three minutes after the
                    // finger lifts, unless the next ACTION_DOWN removes it first.
                    handler.postDelayed(runnable, 180000L);
                    return true;
                } else {
                    ObjectUtils.throwUninitialized("handler");
                    throw null;
                }
            } else if (action == 2) {
                float rawX2 = event.getRawX();
                float rawY2 = event.getRawY();
                // As TaskRunner3 case 19: once the touch becomes a drag, the detector gets a
                // cancelled copy of the event, so no long press fires while dragging.
                Runnable updater = () -> {
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    detector.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                };
                WindowOffset pos = state.drag(rawX2, rawY2, updater);
                // A null position leaves the window where it is, but the event is still reported
                // as handled.
                if (pos != null) {
                    params.x = pos.x;
                    params.y = pos.y;
                    ViewManager viewManager = fWS.windowManager;
                    if (viewManager != null) {
                        viewManager.updateViewLayout(fWS.overlayView, params);
                        return true;
                    } else {
                        ObjectUtils.throwUninitialized("windowManager");
                        throw null;
                    }
                }
                return true;
            }
        }
        return false;
    }
}
