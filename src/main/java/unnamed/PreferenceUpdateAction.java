/*
 * Handles one settings change, chosen by $kind. It writes the new value into valueState and
 * usually persists it to SharedPreferences through context. Kind 1 also pushes the change into
 * MainActivity, and kind 5 logs it. Kind 2 instead returns a new ContextStateAction, and the
 * default kind toggles the wireless pairing service. Every kind except 2 returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alberia.app.MainActivity;

import java.lang.invoke.VarHandle;

public final class PreferenceUpdateAction implements ContinuationCallback {
    public Context context;
    public MutableValue valueState;
    public final int $kind;

    public PreferenceUpdateAction(int i) {
        this.$kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$kind;
        Unit unit3 = Unit.INSTANCE;
        switch (i) {
            case 0:
                MutableValue mutableValue = this.valueState;
                Context context = this.context;
                // The Integer is an index into BottomBarStyle.ENTRIES; the style's key string, not
                // the index, is what is persisted.
                int intValue = (Integer) obj;
                BottomBarStyle bottomBarStyle = (BottomBarStyle) BottomBarStyle.ENTRIES.get(intValue);
                mutableValue.setValue(bottomBarStyle);
                // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at
                // once and writes to disk asynchronously.
                context.getSharedPreferences("theme_prefs", 0).edit().putString("bottom_bar_style", bottomBarStyle.key).apply();
                return unit3;
            case 1:
                Context context2 = this.context;
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                this.valueState.setValue(bool);
                SharedPreferences sharedPreferences = context2.getSharedPreferences("advanced_settings", 0);
                sharedPreferences.edit().putBoolean("background_hidden_enabled", booleanValue).apply();
                // Only a MainActivity context gets the state applied immediately; any other
                // context just persists it.
                if (!(context2 instanceof MainActivity)) {
                    context2 = null;
                }
                MainActivity mainActivity = (MainActivity) context2;
                if (mainActivity != null) {
                    mainActivity.applyBackgroundHiddenState(booleanValue);
                }
                return unit3;
            case 2:
                Context context3 = this.context;
                MutableValue mutableValue2 = this.valueState;
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // The change event is only null-checked; the returned action carries this action's
                // context and state.
                changeEvent.getClass();
                ContextStateAction action = new ContextStateAction(3);
                action.context = context3;
                action.state = mutableValue2;
                // The fence keeps the two field stores ordered before any later store that
                // publishes the action.
                VarHandle.storeStoreFence();
                return action;
            case 3:
                Context context4 = this.context;
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2.booleanValue();
                this.valueState.setValue(bool2);
                SharedPreferences sharedPreferences2 = context4.getSharedPreferences("advanced_settings", 0);
                sharedPreferences2.edit().putBoolean("game_assistant_background_watermark_enabled", booleanValue2).apply();
                return unit3;
            case 4:
                Context context5 = this.context;
                Boolean bool3 = (Boolean) obj;
                boolean booleanValue3 = bool3.booleanValue();
                this.valueState.setValue(bool3);
                SharedPreferences sharedPreferences3 = context5.getSharedPreferences("advanced_settings", 0);
                sharedPreferences3.edit().putBoolean("game_assistant_background_rounded_corners_enabled", booleanValue3).apply();
                return unit3;
            case 5:
                Context context6 = this.context;
                Boolean bool4 = (Boolean) obj;
                boolean booleanValue4 = bool4.booleanValue();
                this.valueState.setValue(bool4);
                context6.getSharedPreferences("wallpaper_service_prefs", 0).edit()
                        .putBoolean("loop_mode_enabled", booleanValue4).apply();
                boolean z = AdbLogger.DEBUG_ENABLED;
                // Logs whether the global loop mode was switched on or off.
                AdbLogger.debug("WallpaperServiceManager", "全局循环播放模式已".concat(booleanValue4 ? "开启" : "关闭"));
                return unit3;
            default:
                Context context7 = this.context;
                MutableValue mutableValue3 = this.valueState;
                // The state stores the inverse of the input while the pairing service receives the
                // input itself: true gives state false and updatePairingService(context, true).
                if (!((Boolean) obj).booleanValue()) {
                    mutableValue3.setValue(Boolean.TRUE);
                    WirelessDebuggingManager.updatePairingService(context7, false);
                } else {
                    mutableValue3.setValue(Boolean.FALSE);
                    WirelessDebuggingManager.updatePairingService(context7, true);
                }
                return unit3;
        }
    }
}
