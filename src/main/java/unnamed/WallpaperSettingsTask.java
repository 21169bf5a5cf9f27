/*
 * Coroutine task with four variants sharing a context and a mutable state: a device-name loader, a
 * crop value saver, and two wallpaper list loaders, one of which logs counts. invoke builds a
 * fresh task of the same variant through create and runs its step with Unit at once. runStep does
 * all its work in one pass and returns Unit without suspending.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperSettingsTask extends CoroutineTask implements SuspendFunction2 {

    public final int variant;
    public final Context context;
    public final MutableValue state;

    public WallpaperSettingsTask(Context context, MutableValue state, Attachable continuation, int i2) {
        super(2, continuation);
        this.variant = i2;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((WallpaperSettingsTask) create(
                        (Attachable) obj2,
                        (CoroutineScope) obj)).runStep(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                ((WallpaperSettingsTask) create(
                        (Attachable) obj2,
                        (CoroutineScope) obj)).runStep(unit2);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                ((WallpaperSettingsTask) create(
                        (Attachable) obj2,
                        (CoroutineScope) obj)).runStep(unit3);
                return unit3;
            default:

                Unit unit4 = Unit.INSTANCE;
                ((WallpaperSettingsTask) create(
                        (Attachable) obj2,
                        (CoroutineScope) obj)).runStep(unit4);
                return unit4;
        }
    }

    @Override
    public final Attachable create(Attachable continuation, Object value) {
        switch (variant) {
            case 0:
                // Each branch copies context and state, takes the new continuation and keeps this
                // task's variant.
                return new WallpaperSettingsTask(this.context, this.state, continuation, 0);
            case 1:
                return new WallpaperSettingsTask(this.context, this.state, continuation, 1);
            case 2:
                return new WallpaperSettingsTask(this.context, this.state, continuation, 2);
            default:

                return new WallpaperSettingsTask(this.context, this.state, continuation, 3);
        }
    }

    @Override
    public final Object runStep(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MutableValue state = this.state;
        switch (variant) {
            case 0:
                String model;
                // Fixed fallback used when neither the setting nor Build.MODEL yields a name.
                String str = "我的设备";
                ResultUtils.throwOnFailure(obj);
                try {
                    String string = Settings.Global.getString(context.getContentResolver(), "revise_device_name");
                    String deviceName = null;
                    if (string != null) {
                        String trimmed = StringUtils.trim(string).toString();
                        if (trimmed != null) {
                            // Strip surrounding quotes from the stored name
                            if (trimmed.length() >= 2 && trimmed.startsWith("\"") && StringUtils.endsWith(trimmed, "\"")) {
                                trimmed = trimmed.substring(1, trimmed.length() - 1);
                            }
                            // A blank value counts as missing.
                            if (trimmed.length() > 0) {
                                deviceName = trimmed;
                            }
                        }
                    }
                    if (deviceName == null) {
                        deviceName = Build.MODEL;
                        if (deviceName == null) {
                            deviceName = "我的设备";
                        }
                    }
                    state.setValue(deviceName);
                } catch (Exception unused) {
                    model = Build.MODEL;
                    state.setValue(model != null ? model : str);
                }

                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                StyleCatalogSource catalogSource = BackgroundSettingsUi.instance;
                // Both values are clamped into 0 to 1 before saving, so 1.3 becomes 1.0 and -0.2
                // becomes 0.0; the second clamp in the put calls changes nothing further.
                float cropX = MathUtils.coerceIn(((CropOffset) state.getValue()).x, 0.0f, 1.0f);
                float cropY = MathUtils.coerceIn(((CropOffset) state.getValue()).y, 0.0f, 1.0f);
                context.getClass();
                SharedPreferences prefs = context.getSharedPreferences("advanced_settings", 0);
                prefs.getClass();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so no result is awaited.
                prefs.edit().putFloat("game_assistant_background_crop_x", MathUtils.coerceIn(cropX, 0.0f, 1.0f)).putFloat("game_assistant_background_crop_y", MathUtils.coerceIn(cropY, 0.0f, 1.0f)).apply();

                return unit;
            case 2:
                ResultUtils.throwOnFailure(obj);
                WallpaperManager.getInstance(context);

                ArrayList list = WallpaperUi.findLiveWallpaperServices(context);
                boolean debugEnabled = AdbLogger.DEBUG_ENABLED;
                AdbLogger.debug("WallpaperPickerCompose", "加载了 " + list.size() + " 个动态壁纸");
                ArrayList list2 = WallpaperUi.findWallpaperApps(context);
                AdbLogger.debug("WallpaperPickerCompose", "加载了 " + list2.size() + " 个隐藏壁纸");
                // The two lists are joined, live wallpaper services first, and stored as one list
                // in state.
                state.setValue(CollectionsKt3.plus(list, list2));
                AdbLogger.debug("WallpaperPickerCompose", "总共加载了 " + ((List) state.getValue()).size() + " 个壁纸");

                return unit;
            default:

                ResultUtils.throwOnFailure(obj);
                ArrayList list3 = WallpaperUi.findLiveWallpaperServices(context);

                ArrayList list4 = WallpaperUi.findWallpaperApps(context);
                // Same lists in the same order as variant 2, without the log lines.
                state.setValue(CollectionsKt3.plus(list3, list4));

                return unit;
        }
    }
}
