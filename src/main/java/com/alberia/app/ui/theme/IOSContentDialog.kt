/*
 * Draws a 320 dp wide rounded card inside a platform Dialog. The card stacks a centred bold title,
 * the caller's content, a thin divider and a 44 dp confirm row. The content area grows up to
 * maxHeight and scrolls after that. Back presses and outside taps reach only onDismissRequest. A
 * tap on the confirm row reaches only onConfirm, so the dialog stays on screen until the caller
 * stops composing it.
 */
package com.alberia.app.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * iOS-style dialog around free content: bold centred title, the content scrolling within
 * [maxHeight], and one confirm button in the primary colour below a divider.
 */
@Composable
fun IOSContentDialog(
    title: String,
    maxHeight: Dp,
    confirmText: String,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The Dialog closes only when the caller stops composing it, so onDismissRequest must change
    // the caller's state for back or an outside tap to hide it.
    Dialog(onDismissRequest = onDismissRequest) {
        // The width is fixed whatever the screen size; zero tonal elevation keeps the surface
        // colour untinted, and the 8 dp shadow alone lifts the card.
        Surface(
            modifier = Modifier.width(320.dp),
            shape = RoundedCornerShape(22.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            shadowElevation = 8.dp,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 24.dp, start = 24.dp, end = 24.dp),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                )

                // The title's 24 dp padding has no bottom edge, so this 12 dp spacer is the only
                // gap between title and content.
                Spacer(modifier = Modifier.height(12.dp))

                // Past maxHeight the content scrolls while the button stays visible.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeight)
                            .verticalScroll(rememberScrollState())
                            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
                ) {
                    // verticalScroll measures content with unbounded height, heightIn placed
                    // before it caps the visible window, and the padding placed after it lies
                    // inside the scrolled area; e.g. 500 dp of content with maxHeight 300 dp shows
                    // a 300 dp window, and the 24 dp bottom gap scrolls with the content.
                    content()
                }

                // The 0.5 dp divider in the outline colour separates the scrolling area from the
                // fixed confirm row.
                HorizontalDivider(
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.outline,
                )

                // The whole 44 dp full-width row is the tap target, not just the label; it calls
                // onConfirm and nothing else.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .clickable { onConfirm() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label inherits the row's centre alignment and is drawn in the primary
                    // colour to mark it as the action.
                    Text(
                        text = confirmText,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
