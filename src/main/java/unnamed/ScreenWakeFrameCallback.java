package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.Random;

/**
 * On each frame callback, schedules a BackgroundTask2 for the stored context on the main looper
 * after a random delay.
 */
public final class ScreenWakeFrameCallback implements Choreographer.FrameCallback {

    public Context context;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Context context = this.context;
        // A new asynchronous Handler on the main looper is created on every frame.
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the post delay falls between
        // 5000 and 5999 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        BackgroundTask2 backgroundTask = new BackgroundTask2(0);
        backgroundTask.context = context;
        VarHandle.storeStoreFence();
        handler.postDelayed(backgroundTask, nextInt + 5000);
    }
}
