/*
 * Builds a fixed, ordered list of feature toggles once, when the class loads, and indexes it by
 * each toggle's key in an insertion-ordered map. Both static fields refer to the same toggle
 * objects, so a lookup by key returns the instance that is also in the list.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class SettingsKeys {
    public static final LinkedHashMap entriesByKey;
    public static final List entries;

    static {
        AiBatteryAssistantCheck batteryCheck = new AiBatteryAssistantCheck(SettingsNamespace.GLOBAL,
                "oplus_battery_agent_debug_force_entry");
        // The map keeps this order, so iterating over entriesByKey gives the toggles in the order
        // they appear in this list.
        entries = CollectionsKt.listOf(new FeatureToggle[]{new AdvancedFeatureToggle(0), new SecureSettingKeyProvider("clock_seconds", 56, "clock_seconds"), new SecureSettingKeyProvider("show_rotation_suggestions", 32, "show_rotation_suggestions"), new SecureSettingKeyProvider("aiwriter_input", 32, "aiwriter_input_entrance_enabled"), batteryCheck, new SystemFeatureToggle(0), new AdvancedFeatureToggle(1), new SystemFeatureToggle(1), new AdvancedFeatureToggle(2), new SecureSettingKeyProvider("aod_wallpaper", 56, "Setting_Aod_ShowWallpaper"), new AdvancedFeatureToggle(3), new AdvancedFeatureToggle(4)});
        // The capacity is derived from the list size and raised to at least 16.
        int capacity = MapsKt.mapCapacity(CollectionUtils.sizeOrDefault(entries));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // If two toggles share a key, the later one replaces the earlier value, and the entry
            // keeps the earlier key's position.
            linkedHashMap.put(((FeatureToggle) next).getKey(), next);
        }
        entriesByKey = linkedHashMap;
    }
}
