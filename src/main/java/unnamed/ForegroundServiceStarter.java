/*
 * Puts a WorkManager SystemForegroundService into the foreground via ServiceCompat when run, using
 * the id, notification and type held in its public fields; no constructor sets these, so the
 * caller must assign all four before scheduling it.
 */
package unnamed;

import android.app.Notification;

import androidx.core.app.ServiceCompat;
import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundServiceStarter implements Runnable {
    public SystemForegroundService service;
    public int notificationId;
    public Notification notification;
    public int foregroundServiceType;

    @Override
    public final void run() {
        ServiceCompat.startForeground(this.service, this.notificationId, this.notification, this.foregroundServiceType);
    }
}
