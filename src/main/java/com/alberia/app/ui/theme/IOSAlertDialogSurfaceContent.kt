/*
 * Draws the inside of an alert card: a padded text area, a hairline divider and a fixed row of two
 * equal-width buttons. The class is itself a composable function, so callers build it with the
 * texts and callbacks and then invoke it, as IOSAlertDialogSurface does inside its Surface. The
 * text area takes only the height it needs and starts scrolling once the space left above the
 * divider and button row runs out, so the buttons stay on screen. The only state held is the
 * remembered scroll position.
 */
package com.alberia.app.ui.theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The constructor values are read on each invoke, and the class adds no state of its own.
 */
internal class IOSAlertDialogSurfaceContent(
    private val title: String?,
    private val message: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val dismissText: String,
    private val confirmText: String,
) : @Composable (() -> Unit) {
    /**
     * Because the weight uses fill = false, the scroll area shrinks to fit short text. Because the
     * padding comes after verticalScroll, it scrolls along with the text.
     */
    @Composable
    override fun invoke() {
        // The outer Column has no height modifier, so it takes the maximum height the caller
        // passes down, such as the Surface's cap of 80% of the screen height.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Content area - scrollable for long text, no fixed height constraints
            Column(
                modifier =
                    Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(24.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When title is null, both the title text and its 12dp spacer are skipped, so the
                // message starts right at the top padding.
                title?.let {
                    // The parent column centers this text, and TextAlign.Center also centers each
                    // wrapped line of a multi-line title.
                    Text(
                        text = it,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                }

                // fillMaxWidth makes the text span the column, so TextAlign.Start can left-align
                // it even though the parent centers its children.
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            lineHeight = 22.sp,
                        ),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Start,
                )
            }

            // Divider line between the content and the buttons
            HorizontalDivider(
                thickness = 0.5.dp,
                color = MaterialTheme.colorScheme.outline,
            )

            // Button area - fixed at bottom
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Dismiss button (left)
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The grey variant color sets dismiss apart from the bold primary-colored
                    // confirm label.
                    Text(
                        text = dismissText,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }

                // Vertical divider between buttons
                VerticalDivider(
                    modifier = Modifier.height(44.dp),
                    thickness = 0.5.dp,
                    color = MaterialTheme.colorScheme.outline,
                )

                // Confirm button (right)
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clickable { onConfirm() },
                    contentAlignment = Alignment.Center,
                ) {
                    // Both buttons call only their callback and do not close anything here, so
                    // hiding the dialog after a tap is left to onConfirm or onDismiss.
                    Text(
                        text = confirmText,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    )
                }
            }
        }
    }
}
