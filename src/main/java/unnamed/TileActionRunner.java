package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that performs one tile action on a ReplaceHost, chosen by the fixed index given at
 * construction. Some indices enable a named feature through ReplaceHost.enableFeature. All other
 * indices, including any index below 0 or above 28, call applyDefaults. The caller must assign
 * service before invoke, because the method reads it once at the start.
 */
public final class TileActionRunner implements Function0<Unit> {

    /**
     * index is final and fixes the branch for the object's whole life; service is a plain field
     * that the caller assigns after construction.
     */
    public final int index;
    public ReplaceHost service;

    public TileActionRunner(int index) {
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        int i = index;
        Unit unit = Unit.INSTANCE;
        ReplaceHost service = this.service;
        switch (i) {
            // Indices 0, 9, 11 to 15, 17 to 19 and 26 to 28 all call applyDefaults, exactly as the
            // default branch does.
            case 0:
                service.applyDefaults();
                return unit;
            // wireless_debug is enabled by three indices: 1, 10 and 16.
            case 1:
                ReplaceHost.enableFeature(service, "wireless_debug");
                return unit;
            // Indices 2 to 8 each enable a different feature key, one per index.
            case 2:
                ReplaceHost.enableFeature(service, "app_network_block");
                return unit;
            case 3:
                ReplaceHost.enableFeature(service, "fingerprint_anim");
                return unit;
            case 4:
                ReplaceHost.enableFeature(service, "freeze_apps");
                return unit;
            case 5:
                ReplaceHost.enableFeature(service, "game_assistant_background");
                return unit;
            case 6:
                ReplaceHost.enableFeature(service, "hardware_info");
                return unit;
            case 7:
                ReplaceHost.enableFeature(service, "camera_detect");
                return unit;
            case 8:
                ReplaceHost.enableFeature(service, "anti_cheat");
                return unit;
            case 9:
                service.applyDefaults();
                return unit;
            case 10:
                ReplaceHost.enableFeature(service, "wireless_debug");
                return unit;
            case 11:
                service.applyDefaults();
                return unit;
            case 12:
                service.applyDefaults();
                return unit;
            case 13:
                service.applyDefaults();
                return unit;
            case 14:
                service.applyDefaults();
                return unit;
            case 15:
                service.applyDefaults();
                return unit;
            case 16:
                ReplaceHost.enableFeature(service, "wireless_debug");
                return unit;
            case 17:
                service.applyDefaults();
                return unit;
            case 18:
                service.applyDefaults();
                return unit;
            case 19:
                service.applyDefaults();
                return unit;
            // Indices 20 to 25 enable six further feature keys, one per index.
            case 20:
                ReplaceHost.enableFeature(service, "video_wallpaper");
                return unit;
            case 21:
                ReplaceHost.enableFeature(service, "apk_extractor");
                return unit;
            case 22:
                ReplaceHost.enableFeature(service, "ad_guide");
                return unit;
            case 23:
                ReplaceHost.enableFeature(service, "notification_manager");
                return unit;
            case 24:
                ReplaceHost.enableFeature(service, "dial_code");
                return unit;
            case 25:
                ReplaceHost.enableFeature(service, "live_text_notification");
                return unit;
            case 26:
                service.applyDefaults();
                return unit;
            case 27:
                service.applyDefaults();
                return unit;
            case 28:
                service.applyDefaults();
                return unit;
            // Any index not listed, whether negative or above 28, falls back to applyDefaults.
            default:
                service.applyDefaults();
                return unit;
        }
    }
}
