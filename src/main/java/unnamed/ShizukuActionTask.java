/*
 * Action callback with two modes selected by mode. Mode 0 opens one of two fixed web pages, chosen
 * by enabledFlag, through a VIEW intent. If that fails it logs through OperationLogger, and either
 * way it then sets result to false. Any other mode resets wireless debugging pairing. It clears
 * the result text, drops the current pairing job, and replaces the persisted and cached adb key
 * under a lock on Strings.INSTANCE. It then resets the shared pairing and connection state and
 * starts the pairing service again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class ShizukuActionTask implements ActionFunction {
    public Context context;
    public boolean enabledFlag;
    public MutableValue result;
    public final int mode;

    public ShizukuActionTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                boolean z = this.enabledFlag;
                var context = this.context;
                var result = this.result;
                var string = z ? "https://video.example/tutorial/" : "https://share.example/s/SHARE_ID?pwd=PLACEHOLDER#";
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                } catch (Exception e) {
                    var operationLogger = OperationLogger.INSTANCE;
                    OperationLogger.log("打开Shizuku教程", "无法打开链接", e);
                }
                // result is set to false whether or not the page opened.
                result.setValue(Boolean.FALSE);
                return Unit.a;
            }
            default -> {
                var context2 = this.context;
                boolean z2 = this.enabledFlag;
                this.result.setValue("");
                WirelessDebuggingManager.pairingId.incrementAndGet();
                Job job = WirelessDebuggingManager.pairingJob;
                if (job!=null) {
                    job.c(null);
                }
                WirelessDebuggingManager.pairingJob = null;
                var strings = Strings.INSTANCE;
                // Cached keys are dropped only once the persisted key is gone
                clearKey:
                synchronized (strings) {
                    try {
                        // commit writes synchronously and reports failure as false, so a failed
                        // write skips the cache clearing through the labeled break.
                        if (!context2.getSharedPreferences("adb_keys", 0).edit().remove("adbkey").commit()) {
                            Log.w("AdbKeyManager", "Failed to synchronously clear persisted adb key");
                            break clearKey;
                        }
                    } catch (Exception e2) {
                        Log.w("AdbKeyManager", "Failed to clear persisted adb key", e2);
                        break clearKey;
                    }
                    Strings.cachedPrivateKey = null;
                    Strings.cachedPublicKey = null;
                    Strings.cachedKeyPair = null;
                    // loadKeys runs inside the lock, so no other block synchronized on
                    // Strings.INSTANCE can run between clearing and reloading.
                    strings.loadKeys(context2);
                }
                // This runs whether or not the key was cleared.
                WirelessDebuggingManager.cancelRequested.set(false);
                var messageChannel = WirelessDebuggingManager.pairingState;
                var cancelledState = CancelledState.INSTANCE;
                messageChannel.updateState(null, cancelledState);
                var messageChannel2 = WirelessDebuggingManager.connectionState;
                // Only an error connection state is reset to SuccessState; any other state is left
                // as it is.
                if (messageChannel2.getValue() instanceof WirelessStateError) {
                    messageChannel2.updateState(null, SuccessState.INSTANCE);
                }
                var wirelessDebuggingManager = WirelessDebuggingManager.INSTANCE;
                // The service receives the inverse of enabledFlag.
                WirelessDebuggingManager.startPairingService(context2, !z2);
                return Unit.a;
            }
        }
    }
}
