/*
 * Declares blocking local storage for update checks, with no Continuation on any method. It holds
 * a cached UpdateInfo, an UpdateConfig, a set of ignored version strings, and last-check and
 * last-sync times as long values. It also keeps a pending update version, a has-update flag, an
 * auto-check flag, and a count and version string for a shown dialog.
 */
package com.alberia.app.data.source.local;

import com.alberia.app.data.UpdateConfig;
import com.alberia.app.data.UpdateInfo;

import java.util.Set;

public abstract interface UpdateLocalDataSource {
    void cacheUpdateInfo(UpdateInfo updateInfo);

    void clearCache();

    void clearIgnoredVersions();

    void clearUpdateState();

    UpdateInfo getCachedUpdateInfo();

    int getDialogShownCount();

    String getDialogShownVersion();

    Set<String> getIgnoredVersions();

    long getLastCheckTime();

    long getLastSyncTime();

    String getPendingUpdateVersion();

    UpdateConfig getUpdateConfig();

    boolean hasUpdate();

    void ignoreVersion(String version);

    boolean isAutoCheckEnabled();

    void saveUpdateConfig(UpdateConfig config);

    void setAutoCheck(boolean enabled);

    void setDialogShownCount(int count);

    void setDialogShownVersion(String version);

    void setHasUpdate(boolean hasUpdate);

    void setPendingUpdateVersion(String version);

    void updateLastCheckTime();

    void updateLastSyncTime();
}
