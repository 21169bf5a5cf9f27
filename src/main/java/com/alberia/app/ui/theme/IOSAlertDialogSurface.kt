package com.alberia.app.ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Surface content for iOS alert dialog.
 * Implements iOS-style interactions:
 * - Title bold and centered
 * - Content left-aligned
 * - Buttons in bottom row: left side grey, right side primary (bold)
 * - Content area shrinks to larger of text size, scrollable if exceeding 80% screen height
 */
internal class IOSAlertDialogSurface(
    private val title: String?,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val dismissText: String,
    private val confirmText: String,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The cap is read from the current configuration, so it follows configuration changes. An
        // 800dp-tall screen allows a dialog of at most 640dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp

        // Full-screen centered layout for proper centering
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The 320dp width is still bounded by the incoming constraints, so narrower screens
            // get a narrower dialog. Past the height cap, the message area scrolls while the
            // buttons stay visible.
            Surface(
                modifier =
                    Modifier
                        .width(320.dp)
                        .heightIn(max = screenHeight * 0.8f),
                shape = RoundedCornerShape(DialogConstants.INSTANCE.getDIALOG_CORNER_RADIUS_D9Ej5fM().dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 0.dp,
                shadowElevation = 8.dp,
            ) {
                IOSAlertDialogSurfaceContent(title, message, onDismiss, onConfirm, dismissText, confirmText)()
            }
        }
    }
}
