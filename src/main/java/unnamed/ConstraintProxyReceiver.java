/*
 * Logs every broadcast it receives and starts SystemAlarmService with the action
 * ACTION_CONSTRAINTS_CHANGED, whatever the incoming intent's action or extras.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxyReceiver extends BroadcastReceiver {
    public static final String TAG = WorkLogger.createLogTag("ConstraintProxy");

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intent targetIntent;
        WorkLogger.getInstance().debug(TAG, "onReceive : " + intent);
        String commandTag = WorkLogger.createLogTag("CommandHandler");
        // Nothing from the received intent is copied into the service intent; only the fixed
        // action string reaches the service.
        targetIntent = new Intent(context, (Class<?>) SystemAlarmService.class);
        targetIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(targetIntent);
    }
}
