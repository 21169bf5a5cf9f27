/*
 * A gesture listener that reacts only to long presses. On a long press it logs the event under the
 * service's tag, shows a short toast and asks the owning floating-window service to hide its
 * window.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.alberia.app.FloatingWindowService;

public final class LongPressCloser extends GestureDetector.SimpleOnGestureListener {
    public final FloatingWindowService service;

    public LongPressCloser(FloatingWindowService floatingWindowService) {
        this.service = floatingWindowService;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // The getClass() call only forces a NullPointerException if the event is null; the same
        // pattern is used for the context below.
        motionEvent.getClass();
        AdbLogger.debug(this.service.logTag, "Long press detected, closing window");
        Context applicationContext = this.service.getApplicationContext();
        applicationContext.getClass();
        // The toast text means "close floating window", and a duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(applicationContext, "关闭悬浮窗", 0).show();
        this.service.hideFloatingWindow2();
    }
}
