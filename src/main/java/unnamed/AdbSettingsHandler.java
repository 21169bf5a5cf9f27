/*
 * Turns one argument into a result, with the branch picked by the integer kind fixed at
 * construction. The branches are unrelated. Kinds 0 and 1 copy between Rect and RectSnapshot.
 * Kinds 2 to 5 read a field of a handshake value, and kind 6 passes its argument through
 * unchanged. Kinds 7 to 9 store a wireless debugging setting: each first pushes the new value into
 * a WirelessDebuggingManager state holder and then writes it to the "adb_pref" shared preferences,
 * so WirelessDebuggingManager.appContext must be set before those kinds run. Kind 10 and every
 * other kind return the argument's cause.
 */
package unnamed;

import android.content.Context;

public final class AdbSettingsHandler implements Function1 {
    /**
     * Chooses the branch in invoke. Any value not matched by cases 0 to 9 goes to the default
     * branch.
     */
    public final int kind;

    public AdbSettingsHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Each case casts obj to the type it expects, so an argument of the wrong type for the
        // kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                Rect rect = (Rect) obj;
                // Kinds 0 and 1 mirror each other: a Rect with left 1, top 2, right 3, bottom 4
                // becomes a RectSnapshot holding the same four numbers, and kind 1 turns it back.
                return new RectSnapshot(rect.left, rect.top, rect.right, rect.bottom);
            case 1:
                RectSnapshot rectSnapshot = (RectSnapshot) obj;
                return new Rect(rectSnapshot.left, rectSnapshot.top, rectSnapshot.right, rectSnapshot.bottom);
            case 2:
                return ((HandshakeHeaders) obj).contentSize;
            case 3:
                return ((HandshakeParts) obj).client;
            case 4:
                return ((HandshakeParts) obj).server;
            case 5:
                return ((HandshakeParts) obj).events;
            case 6:
                return (RetainedValue) obj;
            case 7:
                Integer port = (Integer) obj;
                int intValue = port;
                // The state is updated before the preference write, so observers already see the
                // new port even if the call then throws because appContext is unset.
                WirelessDebuggingManager.customPort.updateState(null, port);
                Context context = WirelessDebuggingManager.appContext;
                if (context != null) {
                    // Preference mode 0 is MODE_PRIVATE, and apply() writes to disk
                    // asynchronously, so the call returns before the value is persisted.
                    context.getSharedPreferences("adb_pref", 0).edit().putInt("custom_port", intValue).apply();
                    return unit;
                }
                // Reached only while appContext is unset. If the helper returns, throwing null
                // raises a NullPointerException, so this branch never produces a value.
                ObjectUtils.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 8:
                Boolean autoRestore = (Boolean) obj;
                boolean booleanValue = autoRestore;
                WirelessDebuggingManager.autoRestoreOnBoot.updateState(null, autoRestore);
                Context context2 = WirelessDebuggingManager.appContext;
                if (context2 != null) {
                    context2.getSharedPreferences("adb_pref", 0).edit().putBoolean("auto_restore_on_boot", booleanValue).apply();
                    return unit;
                }
                ObjectUtils.throwUninitializedPropertyAccessException("appContext");
                throw null;
            case 9:
                Boolean preservePort = (Boolean) obj;
                boolean booleanValue2 = preservePort;
                WirelessDebuggingManager wirelessDebuggingManager3 = WirelessDebuggingManager.INSTANCE;
                WirelessDebuggingManager.preservePortEnabled.updateState(null, preservePort);
                Context context3 = WirelessDebuggingManager.appContext;
                if (context3 == null) {
                    ObjectUtils.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                context3.getSharedPreferences("adb_pref", 0).edit().putBoolean("preserve_port_enabled", booleanValue2).apply();
                // The port switch is launched only when preservation is being turned on while a
                // connection is up on a port other than the custom one. For example, connected on
                // 40123 with a custom port of 5555 launches WirelessPortSwitcher on the manager's
                // scope, while connected on 5555 does nothing more.
                if (booleanValue2 && WirelessDebuggingManager.isConnected()) {
                    if (WirelessDebuggingManager.connectedPort != ((Number) WirelessDebuggingManager.customPort.getValue()).intValue()) {
                        CoroutineHelpers.launch(WirelessDebuggingManager.scope, "切换无线调试端口", new WirelessPortSwitcher(2, null, 2));
                        return unit;
                    }
                }
                return unit;
            case 10:
                // Unwraps one level of exception cause, which can be null. The default branch does
                // the same.
                return ((Throwable) obj).getCause();
            default:
                return ((Throwable) obj).getCause();
        }
    }
}
