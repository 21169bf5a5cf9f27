/*
 * Reacts to boot, quick-boot and app-update broadcasts by enqueuing a one-time expedited wireless
 * reconnect worker, but only when the saved preferences show auto-restore on and the app
 * activated. The work is enqueued as unique work under one name, so repeated broadcasts, such as a
 * boot followed by a package update, leave a single pending request instead of stacking them.
 */
package com.alberia.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alberia.app.worker.WirelessReconnectWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import unnamed.AdbLogger;

/** 开机自启广播接收器 */
public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored rather than thrown on.
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED:
            case "android.intent.action.QUICKBOOT_POWERON":
                SharedPreferences sharedPreferences =
                        context.getSharedPreferences("adb_pref", Context.MODE_PRIVATE);
                // Auto-restore defaults to on and activation to off, so no work is scheduled until
                // the app has been activated.
                boolean autoRestoreOnBoot = sharedPreferences.getBoolean("auto_restore_on_boot", true);
                boolean activated = sharedPreferences.getBoolean("is_activated", false);
                if (autoRestoreOnBoot && activated) {
                    AdbLogger.info(
                            "BootReceiver",
                            "Scheduling wireless reconnect worker after boot or package update");
                    Set emptySet =
                            new LinkedHashSet<>();
                    android.content.SharedPreferences prefs =
                            context.getSharedPreferences("adb_pref", android.content.Context.MODE_PRIVATE);
                    // Index into NetworkType.values(): 1 is CONNECTED, used when
                    // preserve_port_enabled is on, and 2 is UNMETERED otherwise. So by default the
                    // worker waits for an unmetered network.
                    int networkType =
                            !prefs.getBoolean("preserve_port_enabled", false)
                                    ? 2
                                    : 1;
                    // No charging, idle, battery or storage requirement and no content-URI
                    // triggers; the two -1 values leave the trigger delays unset.
                    Constraints constraints =
                            new Constraints(
                                    NetworkType.values()[networkType],
                                    false,
                                    false,
                                    false,
                                    false,
                                    -1L,
                                    -1L,
                                    CollectionsKt.toSet(emptySet));

                    OneTimeWorkRequest.Builder builder =
                            new OneTimeWorkRequest.Builder(WirelessReconnectWorker.class);
                    // Retries use LINEAR backoff, index 1 of BackoffPolicy.values().
                    builder.setConstraints(constraints);
                    // 15 s backoff, clamped to the allowed range
                    builder.setBackoffCriteria(BackoffPolicy.values()[1],
                            15000L, TimeUnit.MILLISECONDS);
                    // Index 1 is DROP_WORK_REQUEST: if the expedited quota is used up, the request
                    // is dropped instead of running as normal work.
                    builder.setExpedited(OutOfQuotaPolicy.values()[1]);

                    OneTimeWorkRequest request = builder.build();
                    WorkManager workManager = WorkManager.getInstance(context);
                    List<OneTimeWorkRequest> requests = Collections.singletonList(request);
                    // Index 1 of ExistingWorkPolicy.values() is KEEP: while work under this name
                    // is still pending or running, the new request is discarded.
                    workManager.beginUniqueWork(
                                    "wireless_reconnect_work",
                                    ExistingWorkPolicy.values()[1],
                                    requests)
                            .enqueue();
                } else {
                    AdbLogger.info(
                            "BootReceiver",
                            "Wireless auto-restore disabled or not activated, skip boot reconnect");
                }
                break;
            default:
                break;
        }
    }
}
