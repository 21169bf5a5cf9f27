/*
 * Reads and writes update-check state in the SharedPreferences held by store. The cached update
 * info and the update config are stored as JSON strings through the store's Gson instance. Every
 * accessor logs its work and catches exceptions, returning a fixed fallback instead of throwing:
 * null, 0, false, an empty set, true for auto-check, or DEFAULT_CONFIG. Writes use edit().apply(),
 * so later reads see the new in-memory value while the disk write happens asynchronously.
 */
package unnamed;

import com.alberia.app.data.UpdateConfig;
import com.alberia.app.data.UpdateInfo;

import java.util.Set;

public final class UpdateLocalDataSource {
    /**
     * Fallback config: a remote version file location, a check interval of 24 hours in
     * milliseconds (86,400,000), and auto-check turned on.
     */
    public static final UpdateConfig DEFAULT_CONFIG = new UpdateConfig(
            "https://gitee.com/example-owner/example-repo/raw/master/version.json",
            24 * 3600000L,
            true
    );
    public UpdateStore store;

    public final UpdateInfo getCachedUpdateInfo() {
        AdbLogger.debug("UpdateLocalDataSource", "开始执行: 获取缓存的更新信息");
        try {
            UpdateStore updateStore = this.store;
            UpdateInfo info;
            try {
                String jsonString = updateStore.sharedPreferences.getString("cached_update_info", null);
                info = jsonString != null ?
                        (UpdateInfo) updateStore.gson.fromJson(jsonString, UpdateInfo.class) :
                        null;
            } catch (ha1 e) {
                info = null;
            }
            String versionName = info != null ? info.getVersionName() : null;
            AdbLogger.debug("UpdateLocalDataSource", "获取缓存的更新信息: " + (versionName != null ? versionName : "无缓存"));
            AdbLogger.debug("UpdateLocalDataSource", "执行成功: 获取缓存的更新信息");
            return info;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "执行失败: 获取缓存的更新信息", e);
            return null;
        }
    }

    public final void cacheUpdateInfo(UpdateInfo info) {
        // info must be non-null, because getVersionName() runs before any try block.
        String methodName = "缓存更新信息: " + info.getVersionName();
        AdbLogger.debug("UpdateLocalDataSource", "开始执行: " + methodName);
        try {
            UpdateStore updateStore = this.store;
            try {
                String json = updateStore.gson.toJson(info);
                updateStore.sharedPreferences.edit().putString("cached_update_info", json).apply();
            } catch (Exception e) {
                // failures while serializing or storing are ignored
            }
            AdbLogger.debug("UpdateLocalDataSource", "执行成功: " + methodName);
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "执行失败: " + methodName, e);
        }
    }

    public final long getLastCheckTime() {
        try {
            // A missing key and a failed read both yield 0.
            long time = this.store.sharedPreferences.getLong("last_check_time", 0L);
            AdbLogger.debug("UpdateLocalDataSource", "获取最后检查时间: " + time);
            return time;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取最后检查时间失败", e);
            return 0L;
        }
    }

    public final void setPendingUpdateVersion(String value) {
        try {
            AdbLogger.debug("UpdateLocalDataSource", "设置待更新版本: " + value);
            // A null value is stored as null, which SharedPreferences treats as removing the key.
            this.store.sharedPreferences.edit().putString("pending_update_version", value).apply();
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "设置待更新版本失败", e);
        }
    }


    public final String getPendingUpdateVersion() {
        try {
            String value = this.store.sharedPreferences.getString("pending_update_version", null);
            AdbLogger.debug("UpdateLocalDataSource", "获取待更新版本: " + value);
            return value;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取待更新版本失败", e);
            return null;
        }
    }


    /**
     * The dialog count and version track how often, and for which version, the update dialog
     * appeared. clearUpdateState removes both.
     */
    public final int getDialogShownCount() {
        try {
            int count = this.store.sharedPreferences.getInt("dialog_shown_count", 0);
            AdbLogger.debug("UpdateLocalDataSource", "获取弹窗显示次数: " + count);
            return count;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取弹窗显示次数失败", e);
            return 0;
        }
    }


    public final void setDialogShownCount(int value) {
        try {
            AdbLogger.debug("UpdateLocalDataSource", "设置弹窗显示次数: " + value);
            this.store.sharedPreferences.edit().putInt("dialog_shown_count", value).apply();
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "设置弹窗显示次数失败", e);
        }
    }

    public final String getDialogShownVersion() {
        try {
            String value = this.store.sharedPreferences.getString("dialog_shown_version", null);
            AdbLogger.debug("UpdateLocalDataSource", "获取已显示弹窗版本: " + value);
            return value;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取已显示弹窗版本失败", e);
            return null;
        }
    }

    public final void clearUpdateState() {
        try {
            AdbLogger.debug("UpdateLocalDataSource", "清除更新状态");
            // Removes the update flag, the pending version and the dialog bookkeeping together.
            // Cached info, config, ignored versions and last check time are left in place.
            this.store.sharedPreferences.edit()
                    .remove("has_update")
                    .remove("pending_update_version")
                    .remove("dialog_shown_version")
                    .remove("dialog_shown_count")
                    .apply();
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "清除更新状态失败", e);
        }
    }

    public final Set getIgnoredVersions() {
        // The empty set is also the getStringSet default, so a missing key, a null result and a
        // failed read all return it. A returned preference set must not be modified by callers.
        Set defaultSet = EmptySets.EMPTY;
        AdbLogger.debug("UpdateLocalDataSource", "开始执行: 获取忽略的版本列表");
        try {
            Set<String> stringSet = this.store.sharedPreferences.getStringSet("ignored_versions", defaultSet);
            Set result = stringSet != null ? stringSet : defaultSet;
            AdbLogger.debug("UpdateLocalDataSource", "获取忽略的版本列表: " + result);
            AdbLogger.debug("UpdateLocalDataSource", "执行成功: 获取忽略的版本列表");
            return result;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "执行失败，使用默认值: 获取忽略的版本列表", e);
            return defaultSet;
        }
    }


    public final UpdateConfig getUpdateConfig() {
        UpdateConfig defaultConfig = DEFAULT_CONFIG;
        try {
            UpdateStore updateStore = this.store;
            UpdateConfig config = null;
            try {
                String jsonString = updateStore.sharedPreferences.getString("update_config", null);
                config = jsonString != null ?
                        (UpdateConfig) updateStore.gson.fromJson(jsonString, UpdateConfig.class) :
                        null;
            } catch (ha1 e) {
                config = null;
                // 保持config为null
            }
            // Missing or unparsable JSON falls back to DEFAULT_CONFIG. For example, with no
            // update_config key the log shows an interval of 86400000ms and AutoCheck true.
            UpdateConfig result = config != null ? config : defaultConfig;

            AdbLogger.debug("UpdateLocalDataSource",
                    "获取更新配置: URL: " + result.getUpdateUrl() +
                            ", Interval: " + result.getCheckInterval() + "ms" +
                            ", AutoCheck: " + result.getAutoCheck());
            return result;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取更新配置失败", e);
            return defaultConfig;
        }
    }


    public final boolean hasUpdate() {
        try {
            // A missing key reads as false, which is also the state after clearUpdateState.
            boolean result = this.store.sharedPreferences.getBoolean("has_update", false);
            AdbLogger.debug("UpdateLocalDataSource", "获取更新状态: " + result);
            return result;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取更新状态失败", e);
            return false;
        }
    }


    public final boolean isAutoCheck() {
        try {
            // Defaults to true when the key is unset or unreadable, matching DEFAULT_CONFIG. The
            // auto-check value inside a stored update_config is not consulted here.
            boolean result = this.store.sharedPreferences.getBoolean("auto_check", true);
            AdbLogger.debug("UpdateLocalDataSource", "获取自动检查设置: " + result);
            return result;
        } catch (Exception e) {
            AdbLogger.errorWithException("UpdateLocalDataSource", "获取自动检查设置失败", e);
            return true;
        }
    }
}
