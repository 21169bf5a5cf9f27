package unnamed;

import android.content.Context;

import com.alberia.app.notification.SystemAppUtils;

/**
 * Start-up and state helpers shared by the Java code.
 */
public final class BooleanState {
    private BooleanState() {
    }

    /**
     * Warms the system-app cache at application start, so the first lists do not wait for it.
     */
    public static void preload(Context context) {
        SystemAppUtils.INSTANCE.initializeCache(context);
    }
}
