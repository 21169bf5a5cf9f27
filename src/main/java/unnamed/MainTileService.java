package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

public abstract class MainTileService extends TileService {
    /**
     * Work runs on the main dispatcher's immediate variant. The scope is cancelled in onDestroy.
     */
    public final CoroutineScope3 scope = ScopeUtils.createScope(ContextUtils.plus(Objects2.createJob(), MainDispatcherHolder.dispatcher.immediate));
    public final Mutex lock = new Mutex();

    public final void openMainApp() {
        try {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // If the package has no launch intent, the tile does nothing.
            if (launchIntentForPackage == null) {
                return;
            }
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
            // service.
            launchIntentForPackage.addFlags(268435456);
            if (Build.VERSION.SDK_INT >= 34) {
                // API 34+ requires a PendingIntent. 201326592 is FLAG_IMMUTABLE |
                // FLAG_UPDATE_CURRENT.
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592));
            } else {
                startActivityAndCollapse(launchIntentForPackage);
            }
        } catch (Exception e) {
            String simpleName = getClass().getSimpleName();
            AdbLogger.errorWithException(simpleName, "打开主应用失败", e);
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onDestroy() {
        // Cancels every coroutine launched in scope before the service is torn down.
        ScopeUtils.cancel(this.scope, null);
        super.onDestroy();
    }
}
