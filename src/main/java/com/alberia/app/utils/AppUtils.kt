package com.alberia.app.utils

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
    // The Unit key runs this once per entry into composition. Leaving composition cancels the
    // delay, so the action then never runs.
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
    // Held outside the keyed remember so the last click time survives a new onClick or interval.
    val lastClickedTime = remember { mutableStateOf(0L) }
    return remember(debounceInterval, onClick) {
        {
            val now = System.currentTimeMillis()
            // The first click always passes because the start is 0. With a 500 ms interval, clicks
            // at 1000 and 1300 run only the first.
            if (now - lastClickedTime.value >= debounceInterval) {
                lastClickedTime.value = now
                onClick()
            }
        }
    }
}
