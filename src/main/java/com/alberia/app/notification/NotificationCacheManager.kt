/*
 * Keeps an in-memory map of notifications from packages that SystemAppUtils.isSystemApp accepts,
 * keyed by StatusBarNotification key, plus a set of user-hidden keys mirrored into
 * SharedPreferences so it outlives the process. initialize should run first so persisted hidden
 * keys are loaded before updateCache rebuilds the map from the active and snoozed arrays. The
 * single-entry methods patch the map between rebuilds, and isCacheValid tells callers whether the
 * last rebuild can be reused.
 */
package com.alberia.app.notification

import android.app.Notification
import android.content.Context
import android.content.SharedPreferences
import android.service.notification.StatusBarNotification
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class NotificationCacheManager(private val context: Context) {

    /**
     * Current notifications by key; replaced wholesale by updateCache and patched by the
     * single-entry methods.
     */
    private val notificationCache = ConcurrentHashMap<String, NotificationItem>()
    /**
     * Used as a set of hidden keys (values are only ever true); kept in step with prefs by
     * initialize and setNotificationHidden.
     */
    private val hiddenNotifications = ConcurrentHashMap<String, Boolean>()
    /**
     * Time of the last successful updateCache; 0 after construction or clearCache, which makes
     * isCacheValid false.
     */
    private val lastCacheUpdate = AtomicLong(0L)
    /**
     * Never reset, so every built item, rebuilt ones included, gets a larger originalIndex than
     * all earlier items.
     */
    private val nextOriginalIndex = AtomicLong(0L)

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val TAG = "NotificationCacheManager"
        private const val PREFS_NAME = "notification_cache"
        private const val CACHE_VALID_DURATION_MS = 30000L
    }

    fun initialize() {
        try {
            SystemAppUtils.initializeCache(context)

            // Only entries stored as Boolean true become hidden keys; false values and other types
            // are ignored.
            val allPrefs = prefs.all
            for ((key, value) in allPrefs) {
                if (value is Boolean && value) {
                    hiddenNotifications[key] = true
                }
            }

            Log.d(TAG, "缓存初始化完成，加载${hiddenNotifications.size}个隐藏通知状态")
            Log.d(TAG, "系统应用缓存: ${SystemAppUtils.getCacheStats()}")
        } catch (e: Exception) {
            Log.e(TAG, "缓存初始化失败", e)
        }
    }

    /**
     * A null array contributes nothing; if every entry is filtered out the cache ends up empty and
     * isCacheValid stays false.
     */
    fun updateCache(
        activeNotifications: Array<StatusBarNotification>?,
        snoozedNotifications: Array<StatusBarNotification>?
    ) {
        try {
            // Building into a separate map means an exception midway leaves the previous cache and
            // timestamp untouched.
            val newCache = ConcurrentHashMap<String, NotificationItem>()
            
            // Counts only active notifications before filtering; snoozed ones show up only in the
            // final cache size.
            var totalNotifications = 0
            var systemNotifications = 0

            activeNotifications?.forEach { sbn ->
                totalNotifications++
                if (SystemAppUtils.isSystemApp(context, sbn.packageName)) {
                    systemNotifications++
                    val isHidden = hiddenNotifications.containsKey(sbn.key)
                    newCache[sbn.key] = createNotificationItem(sbn, isHidden)
                }
            }

            // 被暂缓的通知一律视为隐藏
            snoozedNotifications?.forEach { sbn ->
                if (SystemAppUtils.isSystemApp(context, sbn.packageName)) {
                    // Runs after the active loop, so a snoozed entry overrides an active one with
                    // the same key; this hidden flag lives only in the item, not in
                    // hiddenNotifications or prefs.
                    newCache[sbn.key] = createNotificationItem(sbn, isHidden = true)
                }
            }

            notificationCache.clear()
            notificationCache.putAll(newCache)
            lastCacheUpdate.set(System.currentTimeMillis())

            Log.d(TAG, "缓存更新完成: 总通知${totalNotifications}个，系统通知${systemNotifications}个，缓存${newCache.size}个")
        } catch (e: Exception) {
            Log.e(TAG, "更新缓存失败", e)
        }
    }

    fun getAllNotifications(): List<NotificationItem> {
        // Returns items in the order they were built, not by postTime.
        return notificationCache.values.toList().sortedBy { it.originalIndex }
    }

    fun isCacheValid(): Boolean {
        val now = System.currentTimeMillis()
        // Example: updated at 1000 ms and now 25000 ms gives 24000 < 30000, valid; at 31000 ms the
        // age is 30000, not valid.
        return now - lastCacheUpdate.get() < CACHE_VALID_DURATION_MS &&
               notificationCache.isNotEmpty()
    }

    /**
     * Passing false does not clear an already stored hidden key, so isNotificationHidden can still
     * return true.
     */
    fun addOrUpdateNotification(sbn: StatusBarNotification, isHidden: Boolean = false) {
        if (!SystemAppUtils.isSystemApp(context, sbn.packageName)) {
            Log.d(TAG, "跳过非系统应用通知: ${sbn.packageName}")
            return
        }

        val notificationItem = createNotificationItem(sbn, isHidden)
        notificationCache[sbn.key] = notificationItem

        if (isHidden) {
            setNotificationHidden(sbn.key, true)
        }
    }

    fun removeNotification(notificationKey: String) {
        notificationCache.remove(notificationKey)
    }

    /**
     * Set and prefs change first, so the hidden state persists even for keys not currently cached.
     */
    fun setNotificationHidden(notificationKey: String, hidden: Boolean) {
        if (hidden) {
            hiddenNotifications[notificationKey] = true
            prefs.edit().putBoolean(notificationKey, true).apply()
        } else {
            hiddenNotifications.remove(notificationKey)
            prefs.edit().remove(notificationKey).apply()
        }

        notificationCache[notificationKey]?.let { item ->
            notificationCache[notificationKey] = item.copy(
                isHidden = hidden,
                hiddenTime = if (hidden) System.currentTimeMillis() else 0L
            )
        }
    }

    fun isNotificationHidden(notificationKey: String): Boolean {
        return hiddenNotifications.containsKey(notificationKey)
    }

    /**
     * Changes only the cached item, leaving hiddenNotifications and prefs alone, so the next
     * updateCache restores the persisted state.
     */
    fun updateNotificationHiddenState(notificationKey: String, hidden: Boolean) {
        notificationCache[notificationKey]?.let { item ->
            val updatedItem = item.copy(
                isHidden = hidden,
                hiddenTime = if (hidden) System.currentTimeMillis() else 0L
            )
            notificationCache[notificationKey] = updatedItem
        }
    }

    /**
     * Hidden keys survive, so a later updateCache reapplies them.
     */
    fun clearCache() {
        notificationCache.clear()
        lastCacheUpdate.set(0L)
    }

    fun getCacheStats(): String {
        val totalNotifications = notificationCache.size
        val hiddenCount = hiddenNotifications.size
        val cacheAge = System.currentTimeMillis() - lastCacheUpdate.get()
        return "总通知: $totalNotifications, 隐藏: $hiddenCount, 缓存年龄: ${cacheAge}ms"
    }

    private fun createNotificationItem(
        sbn: StatusBarNotification,
        isHidden: Boolean
    ): NotificationItem {
        // An empty title falls back to the notification id, e.g. id 7 gives "通知-7"; empty text
        // falls back to the package name.
        val title = getNotificationTitle(sbn).ifEmpty { "通知-${sbn.id}" }
        val text = getNotificationText(sbn).ifEmpty { "来自 ${sbn.packageName}" }
        val packageName = sbn.packageName
        val appName = getAppName(packageName)

        val isOngoing = sbn.isOngoing
        val isNoClear = (sbn.notification.flags and Notification.FLAG_NO_CLEAR) != 0
        val isForegroundService = (sbn.notification.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0
        // Any one of ongoing, FLAG_NO_CLEAR or FLAG_FOREGROUND_SERVICE makes the item persistent.
        val isPersistent = isOngoing || isNoClear || isForegroundService

        return NotificationItem(
            key = sbn.key,
            packageName = sbn.packageName,
            appName = appName,
            title = title,
            text = text,
            icon = null,
            isOngoing = isOngoing,
            isPersistent = isPersistent,
            postTime = sbn.postTime,
            isHidden = isHidden,
            originalIndex = nextOriginalIndex.getAndIncrement().toInt(),
            hiddenTime = if (isHidden) System.currentTimeMillis() else 0L
        )
    }

    private fun getNotificationTitle(sbn: StatusBarNotification): String {
        return try {
            val extras = sbn.notification.extras
            extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun getNotificationText(sbn: StatusBarNotification): String {
        return try {
            val extras = sbn.notification.extras
            extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Falls back to the package name when the lookup throws, e.g. for an unknown package.
     */
    private fun getAppName(packageName: String): String {
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            packageName
        }
    }
}
