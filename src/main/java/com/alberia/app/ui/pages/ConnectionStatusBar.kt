/*
 * Provides a full-width status bar whose background and content colors follow the connection
 * state. Color changes animate over 300 ms. The state and the disconnect callback are passed on to
 * ConnectionStatusBarContent.
 */
package com.alberia.app.ui.pages

import pagecontent.ConnectionStatusBarContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import unnamed.ConnectionState

/**
 * 连接状态指示条：根据连接状态切换背景色和内容色，宽度占满。
 * 颜色切换时有平滑过渡动画。
 */
@Composable
fun ConnectionStatusBar(
    state: ConnectionState,
    onDisconnect: () -> Unit
) {
    // Connected gives green and Connecting gives amber. Any other state falls through else and
    // gives red.
    val bgColor by animateColorAsState(
        targetValue = when (state) {
            is ConnectionState.Connected -> Color(0xFF4CAF50)
            is ConnectionState.Connecting -> Color(0xFFFFCA28)
            else -> Color(0xFFEF5350)
        },
        animationSpec = tween(300),
        label = "bgColor"
    )
    // Content is black only while Connecting and white in every other state.
    val contentColor by animateColorAsState(
        targetValue = when (state) {
            is ConnectionState.Connecting -> Color.Black
            else -> Color.White
        },
        animationSpec = tween(300),
        label = "contentColor"
    )
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = bgColor,
        contentColor = contentColor
    ) {
        // The animated contentColor is passed explicitly, so the content uses the same in-between
        // color that the Surface is set to during a transition.
        ConnectionStatusBarContent(state, contentColor, onDisconnect)
    }
}
