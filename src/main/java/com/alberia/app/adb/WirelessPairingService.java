/*
 * Runs a foreground service that finds a wireless-debugging pairing endpoint over mDNS and hands
 * the user's pairing code to WirelessDebuggingManager. A START_PAIRING intent resets the retry
 * counter, goes foreground and starts a search for the _adb-tls-pairing._tcp service alongside a
 * timeout job, and scheduleRetry relaunches with a growing delay for up to three attempts. The
 * code arrives as a notification reply in an INPUT_PAIRING_CODE intent, is reduced to six digits
 * and passed to startPairing with the host and port the intent carries. All status text replaces
 * one notification with id 2001, and a coroutine launched in onCreate observes the pairing state
 * until onDestroy cancels the scope.
 */
package com.alberia.app.adb;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput.Builder;
import com.alberia.app.MainActivity;
import com.alberia.app.R;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AdbLogger;
import unnamed.PairingState;
import unnamed.PairingTimeoutCoroutine;
import unnamed.RetryCoroutine;
import unnamed.StringUtils;
import unnamed.WirelessDebuggingManager;

public final class WirelessPairingService extends Service {
    public static final int initialValue = 0;

    /**
     * A supervisor job, so one failing child does not cancel its siblings; cancelling it in
     * onDestroy ends every coroutine of the main-thread scope.
     */
    public final CompletableJob serviceJob = SupervisorKt.SupervisorJob(null);
    public final CoroutineScope coroutineScope;
    public PairingDiscoveryListener discoveryListener;
    /**
     * Host and port of the last service a code was sent to; a port above zero lets
     * onPairingStateChanged ask for the code again.
     */
    public int pairingPort;
    public String pairingHost;
    /**
     * Counts discovery attempts: startDiscovery adds one, START_PAIRING resets it to zero, and
     * scheduleRetry gives up at three.
     */
    public int retryCount;
    public Job searchJob;
    public Job retryJob;

    public WirelessPairingService() {
        coroutineScope = CoroutineScopeKt.CoroutineScope(serviceJob.plus(Dispatchers.getMain()));
    }

    /**
     * Each job is cancelled and its field cleared, so later calls see no stale job; a null job is
     * skipped.
     */
    public final void cancelJobs() {
        Job job = this.searchJob;
        if (job != null) {
            job.cancel(null);
        }
        this.searchJob = null;
        Job job2 = this.retryJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.retryJob = null;
    }

    public final Notification buildNotification(String text, boolean withInput, String host, int port, boolean urgent) {
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a tap reuses a MainActivity already on top.
        intent.setFlags(536870912);
        // 201326592 is FLAG_UPDATE_CURRENT with FLAG_IMMUTABLE; request codes 10, 20 and 30 keep
        // the three PendingIntents apart.
        PendingIntent activity = PendingIntent.getActivity(this, 10, intent, 201326592);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "adb_pairing_channel_high");
        builder.setSmallIcon(R.drawable.ic_tools);
        builder.setContentTitle("无线调试配对");
        builder.setContentText(text);
        // Priority 2 is PRIORITY_MAX and 1 is PRIORITY_HIGH.
        builder.setPriority(urgent ? 2 : 1);
        builder.setCategory(urgent ? "call" : "service");
        builder.setContentIntent(activity);
        // Alert only once and keep the notification ongoing
        builder.setOnlyAlertOnce(true);
        builder.setOngoing(true);
        if (urgent) {
            // Urgent notifications are public on the lock screen, use all default alerts and may
            // open MainActivity full screen.
            builder.setVisibility(1);
            builder.setDefaults(-1);
            builder.setFullScreenIntent(activity, true);
        }
        Intent intent2 = new Intent(this, (Class<?>) WirelessPairingService.class);
        intent2.setAction("com.alberia.app.adb.action.STOP_PAIRING");
        PendingIntent stopIntent = PendingIntent.getService(this, 20, intent2, 201326592);
        builder.addAction(new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_close_clear_cancel, "取消", stopIntent).build());
        if (withInput) {
            Builder pairingCodeInput = new Builder("key_pairing_code");
            Intent intent3 = new Intent(this, (Class<?>) WirelessPairingService.class);
            intent3.setAction("com.alberia.app.adb.action.INPUT_PAIRING_CODE");
            // Host and port are attached only for a positive port; a reply without them reads port
            // 0 and is refused.
            if (port > 0) {
                intent3.putExtra("extra_host", host);
                intent3.putExtra("extra_port", port);
            }
            // 167772160 is FLAG_UPDATE_CURRENT with FLAG_MUTABLE; the intent must stay mutable so
            // the system can add the typed reply.
            NotificationCompat.Action.Builder inputAction = new NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, "输入配对码",
                    PendingIntent.getForegroundService(this, 30, intent3, 167772160));
            inputAction.addRemoteInput(pairingCodeInput.build());
            builder.addAction(inputAction.build());
        }
        Notification notification = builder.build();
        return notification;
    }

    /**
     * A mask of 28 sends host null and port 0, while 16 keeps both, which is how the code prompts
     * keep their target; urgent is always false here.
     */
    public static Notification buildNotificationWithDefaults(WirelessPairingService service, String text, boolean withInput,
            String host, int port, int mask) {
        // Mask bits 4 and 8 drop the host and the port
        return service.buildNotification(text, withInput, (mask & 4) != 0 ? null : host, (mask & 8) != 0 ? 0 : port, false);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Importance 4 is IMPORTANCE_HIGH; the sound is cleared so the notification shows without
        // a tone.
        NotificationChannel notificationChannel = new NotificationChannel("adb_pairing_channel_high", "无线调试配对", 4);
        notificationChannel.setDescription("用于搜索和连接无线调试服务");
        notificationChannel.setSound(null, null);
        notificationChannel.setShowBadge(false);
        Object systemService = getSystemService("notification");
        ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PairingTimeoutCoroutine(this).observePairingState(cont));
    }

    @Override
    public final void onDestroy() {
        stopDiscovery();
        this.serviceJob.cancel(null);
        // Reset a pairing that is still in progress
        MutableStateFlow<PairingState> messageChannel = WirelessDebuggingManager._pairingState;
        // Only a searching or found state becomes Cancelled; paired, error and other states are
        // kept.
        if ((messageChannel.getValue() instanceof PairingState.Searching) || (messageChannel.getValue() instanceof PairingState.Found)) {
            messageChannel.setValue(PairingState.Cancelled.INSTANCE);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String input;
        Bundle resultsFromIntent;
        CharSequence charSequence;
        String pairingCode;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each hash match is confirmed with equals, so another string with the same hash is
            // ignored; null or unknown actions fall through to the return.
            int actionHash = action.hashCode();
            if (actionHash != -1755160760) {
                if (actionHash != 40935862) {
                    if (actionHash == -610834578 && action.equals("com.alberia.app.adb.action.START_PAIRING")) {
                        stopDiscovery();
                        this.retryCount = 0;
                        cancelJobs();
                        Notification notification = buildNotificationWithDefaults(this, "正在搜索无线调试配对服务...", false, null, 0, 28);
                        try {
                            // If going foreground fails, the same notification is posted normally
                            // so the status and the cancel action still show.
                            startForeground(2001, notification);
                        } catch (Exception e) {
                            AdbLogger.errorWithException("WirelessPairingService", "startForeground failed", e);
                            try {
                                Object systemService = getSystemService("notification");
                                ((NotificationManager) systemService).notify(2001, notification);
                            } catch (Exception e1) {
                                AdbLogger.errorWithException("WirelessPairingService", "Failed to show notification fallback", e1);
                            }
                        }
                        startDiscovery();
                    }
                } else if (action.equals("com.alberia.app.adb.action.INPUT_PAIRING_CODE")) {
                    resultsFromIntent = RemoteInput.getResultsFromIntent(intent);
                    if (resultsFromIntent == null) {
                        resultsFromIntent = RemoteInput.getResultsFromIntent(intent);
                    }
                    // A missing bundle, key or text leaves input null, which later becomes an
                    // empty code.
                    if (resultsFromIntent == null || (charSequence = resultsFromIntent.getCharSequence("key_pairing_code")) == null || (input = charSequence.toString()) == null) {
                        input = null;
                    }
                    int port = intent.getIntExtra("extra_port", 0);
                    String host = intent.getStringExtra("extra_host");
                    if (host == null) {
                        host = "127.0.0.1";
                    }
                    if (input != null) {
                        // Non-digits are dropped and at most six digits kept, so "12 34-56 7"
                        // becomes "123456", while "12-34" becomes "1234" and fails the length
                        // check.
                        StringBuilder digits = new StringBuilder();
                        for (int index = 0; index < input.length(); index++) {
                            char c = input.charAt(index);
                            if (Character.isDigit(c)) {
                                digits.append(c);
                            }
                        }
                        pairingCode = StringUtils.take(digits.toString(), 6);
                    } else {
                        pairingCode = null;
                    }
                    if (pairingCode == null) {
                        pairingCode = "";
                    }
                    // Pairing needs exactly six digits and a positive port; otherwise the prompt
                    // returns with the same host and port so the user can try again.
                    if (pairingCode.length() == 6 && port > 0) {
                        this.pairingHost = host;
                        this.pairingPort = port;
                        Object systemService = getSystemService("notification");
                        ((NotificationManager) systemService).notify(2001, buildNotificationWithDefaults(this, "正在配对，请稍候...", false, null, 0, 28));
                        WirelessDebuggingManager.INSTANCE.startPairing(port, this, pairingCode, host);
                    } else {
                        Object systemService = getSystemService("notification");
                        ((NotificationManager) systemService).notify(2001, buildNotificationWithDefaults(this, "请输入6位配对码", true, host, port, 16));
                    }
                }
            } else if (action.equals("com.alberia.app.adb.action.STOP_PAIRING")) {
                stopDiscovery();
                // 1 is STOP_FOREGROUND_REMOVE, which also removes the notification.
                stopForeground(1);
                stopSelf();
            }
        }
        // 2 is START_NOT_STICKY, so the system does not restart the service after killing it.
        return 2;
    }

    /**
     * Ends the current search; below three attempts it launches the retry coroutine with
     * retryCount times 1000 ms, so after two attempts the delay is 2000 ms, and at three it
     * reports failure and stops the service.
     */
    public final void scheduleRetry(String reason) {
        stopDiscovery();
        int i = this.retryCount;
        if (i >= 3) {
            String message = reason.concat("，请重试");
            Object systemService = getSystemService("notification");
            ((NotificationManager) systemService).notify(2001, buildNotificationWithDefaults(this, message, false, null, 0, 28));
            WirelessDebuggingManager.INSTANCE.reportPairingDiscovered(message);
            stopSelf();
            return;
        }
        Object systemService = getSystemService("notification");
        ((NotificationManager) systemService).notify(2001, buildNotificationWithDefaults(this, reason + "，正在重试（" + this.retryCount + "/3）...", false, null, 0, 28));
        // Launched after stopDiscovery has cleared the old jobs, so that call cannot cancel it; i
        // is the count read before any change.
        this.retryJob = BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RetryCoroutine(i * 1000L, this).run(cont));
    }

    /**
     * A non-null listener means a search is running, so this returns; otherwise it counts an
     * attempt and replaces any timeout or retry job with a new timeout job before discovery
     * starts.
     */
    public final void startDiscovery() {
        if (this.discoveryListener != null) {
            return;
        }
        this.retryCount++;
        cancelJobs();
        this.searchJob = BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PairingTimeoutCoroutine(this).onTimeout(cont));
        PairingDiscoveryListener listener = new PairingDiscoveryListener(this);
        this.discoveryListener = listener;
        AdbMdnsDiscovery.INSTANCE.startDiscovery(this, "_adb-tls-pairing._tcp", listener);
    }

    /**
     * Clearing the listener lets startDiscovery run again; with no listener only the jobs are
     * cancelled.
     */
    public final void stopDiscovery() {
        cancelJobs();
        PairingDiscoveryListener pairingState = this.discoveryListener;
        if (pairingState != null) {
            AdbMdnsDiscovery.INSTANCE.stopDiscovery(this, pairingState);
            this.discoveryListener = null;
        }
    }

    /**
     * Mirrors the manager's pairing state in the notification: a failed code asks for the code again
     * for the same service, success says so.
     */
    public final void onPairingStateChanged(PairingState state) {
        NotificationManager nm = (NotificationManager) getSystemService("notification");
        if (state instanceof PairingState.Paired) {
            nm.notify(2001, buildNotificationWithDefaults(this, "配对成功", false, null, 0, 28));
        } else if (state instanceof PairingState.Error && this.pairingPort > 0) {
            String message = ((PairingState.Error) state).getMessage();
            nm.notify(2001, buildNotificationWithDefaults(this, message, true, this.pairingHost, this.pairingPort, 16));
        }
    }
}
