/*
 * A base Quick Settings tile service that gives subclasses a main-thread coroutine scope and a
 * mutex. openMainApp starts this package's launcher activity and collapses the panel, and logs any
 * failure instead of throwing. onDestroy cancels the scope, so coroutines launched in it do not
 * outlive the service.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class MainTileService extends TileService {
    /**
     * The scope has its own Job on the immediate main dispatcher, so the single cancel in
     * onDestroy stops every coroutine launched in it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain().getImmediate()));
    public final Mutex lock = MutexKt.Mutex(false);

    public final void openMainApp() {
        try {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // A package without a launcher activity makes this a silent no-op.
            if (launchIntentForPackage == null) {
                return;
            }
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity
            // from a service context.
            launchIntentForPackage.addFlags(268435456);
            // From API 34 the PendingIntent overload is used, and 201326592 combines
            // FLAG_IMMUTABLE with FLAG_UPDATE_CURRENT; older versions pass the Intent directly.
            if (Build.VERSION.SDK_INT >= 34) {
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592));
            } else {
                startActivityAndCollapse(launchIntentForPackage);
            }
        } catch (Exception e) {
            // The log tag is the concrete subclass's simple name, and the message means "failed to
            // open main app".
            String simpleName = getClass().getSimpleName();
            AdbLogger.errorWithException(simpleName, "打开主应用失败", e);
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onDestroy() {
        // The scope is cancelled before super.onDestroy() so that no coroutine keeps running while
        // the service is torn down.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
}
