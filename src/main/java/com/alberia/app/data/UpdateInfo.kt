/*
 * Describes one available app update, with fields bound to JSON keys through Gson, an optional
 * nested AppConfig, and a computed full log that falls back to the current version's log and then
 * to a placeholder.
 */
package com.alberia.app.data

import com.google.gson.annotations.SerializedName

/**
 * 更新信息数据类
 */
data class UpdateInfo(
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("versionCode")
    val versionCode: Int,
    @SerializedName("updateLog")
    val updateLog: String,
    @SerializedName("fullUpdateLog")
    val fullUpdateLog: String = "", // 完整更新日志，默认为空
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean = false,
    @SerializedName("appConfig")
    val appConfig: AppConfig? = null
) {
    /**
     * 获取格式化的完整更新日志
     */
    val formattedFullUpdateLog: String get() {
        return try {
            // A non-empty full log takes priority. Otherwise the current log is wrapped in a
            // Markdown heading and a notice.
            if (fullUpdateLog.isNotEmpty()) {
                // This turns the two-character sequence backslash-n into a real line break, so
                // "a\\nb" displays as two lines.
                fullUpdateLog.replace("\\n", "\n")
            } else if (updateLog.isNotEmpty()) {
                "## 当前版本更新内容\n\n${updateLog.replace("\\n", "\n")}\n\n---\n\n💡 完整历史记录暂时不可用，仅显示当前版本内容"
            } else {
                "暂无更新日志"
            }
        } catch (e: Exception) {
            "暂无更新日志"
        }
    }
}
