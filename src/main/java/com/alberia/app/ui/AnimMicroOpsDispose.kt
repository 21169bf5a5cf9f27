/*
 * Cancels the pending animation scale job in the shared state when the DisposableEffect that
 * returns this object is disposed.
 */
package com.alberia.app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

// 清理协程
class AnimMicroOpsDispose(private val updateJob: MutableState<Job?>) : DisposableEffectResult {
    override fun dispose() {
        updateJob.value?.cancel()
    }
}
