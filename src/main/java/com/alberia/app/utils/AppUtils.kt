/*
 * Small Compose helpers for a delayed one-shot action and debounced clicks, plus a lookup of the
 * installed version name and code.
 */
package com.alberia.app.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * 在组合中启动一次延迟操作
 * @param duration 延迟时长
 */
@Composable
fun rememberDelayedAction(duration: Long, action: () -> Unit) {
    // Keyed on Unit, the effect starts once when this enters composition, is cancelled if it
    // leaves before the delay ends, and keeps the first action passed.
    LaunchedEffect(Unit) {
        delay(duration)
        action()
    }
}

/**
 * 点击防抖
 */
@Composable
fun rememberDebounceClick(
    debounceInterval: Long = 500L,
    onClick: () -> Unit
): () -> Unit {
    val lastClickedTime = remember { mutableStateOf(0L) }
    return remember(debounceInterval, onClick) {
        {
            val now = System.currentTimeMillis()
            // lastClickedTime starts at 0, so the first click passes; with 500 ms, a click at 1000
            // runs, one at 1300 is ignored, and one at 1600 runs again.
            if (now - lastClickedTime.value >= debounceInterval) {
                lastClickedTime.value = now
                onClick()
            }
        }
    }
}

object AppUtils {
    /**
     * 当前安装版本（版本名, 版本号）；读取失败时按 1.0.0 / 1 处理
     */
    fun getAppVersion(context: Context): Pair<String, Long> {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            Pair(packageInfo.versionName ?: "1.0.0", packageInfo.longVersionCode)
        } catch (_: Exception) {
            Pair("1.0.0", 1L)
        }
    }
}
