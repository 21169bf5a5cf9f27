/*
 * Shows a 36dp-tall button with a white icon and label on the theme's primary color, which shrinks
 * slightly while pressed.
 */
package com.alberia.app.ui.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * 下载按钮组件
 * @param modifier 当前修饰符
 * @param icon 按钮图标
 * @param title 按钮文本
 * @param onClick 点击回调
 */
@Composable
fun DownloadButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    onClick: () -> Unit
) {
    // Remembered so it survives recomposition; clickable below emits its press interactions into
    // this same source.
    val interactionSource = remember { MutableInteractionSource() }
    // Turns true during a press, so reading it recomposes the button on press and release.
    val isPressed = interactionSource.collectIsPressedAsState()
    // While pressed the button draws at 95% size, so 36dp renders at about 34.2dp, without
    // changing its layout size.
    val buttonModifier = modifier
        .height(36.dp)
        .scale(if (isPressed.value) 0.95f else 1f)

    // The scaled modifier chain gets the click handler and the current indication, both driven by
    // the shared interaction source.
    Surface(
        modifier = buttonModifier.clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current
        ) { onClick() },
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.primary,
        tonalElevation = if (isPressed.value) 2.dp else 0.dp
    ) {
        // The Row fills the Surface's max constraints and centers its children, so the width comes
        // from the caller's modifier or the parent's space.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description, since the title beside it carries the label.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
            // With the title's 4dp horizontal padding this leaves a 10dp gap between icon and
            // text.
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = title,
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(horizontal = 4.dp)
            )
        }
    }
}
