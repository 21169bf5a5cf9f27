/*
 * Provides the full-screen dial-code page. It appears with a 300 ms slide in from the right edge
 * plus a fade, and it is given a 200 ms slide-and-fade exit. onDismiss defaults to an empty
 * lambda, so callers may omit it.
 */
package com.alberia.app.ui.pages

import pagecontent.DialCodeContent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * 拨号代码全屏页面。
 */
@Composable
fun DialCodePage(onDismiss: () -> Unit = {}) {
    val context = LocalContext.current
    // visible begins false and is set true in the effect below, so the first frame is hidden and
    // the enter animation runs.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { visible = true }
    val handleBack: () -> Unit = { onDismiss() }
    // While this page is composed, the system back press goes to onDismiss, as does the back
    // action passed to DialCodeContent.
    BackHandler { handleBack() }
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            initialOffsetX = { fullWidth -> fullWidth }
        ) + fadeIn(animationSpec = tween(300)),
        exit = slideOutHorizontally(
            animationSpec = tween(200, easing = FastOutLinearInEasing),
            targetOffsetX = { fullWidth -> fullWidth }
        ) + fadeOut(animationSpec = tween(200))
    ) {
        // The current context and handleBack are the only inputs the content receives.
        DialCodeContent(context, handleBack)
    }
}
