/*
 * Supplies the shared frame for feature pages and a reusable switch row. FeaturePageScaffold
 * registers a back handler and draws a scrolling column with an arrow-and-title header above the
 * caller's content, so the system back gesture and the arrow both reach the same onBack. SwitchRow
 * wraps a list item around a trailing switch; the caller owns the checked value and must update it
 * in onCheckedChange for the switch to move.
 */
package com.alberia.app.ui.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A feature page opened from its feature entry (TileActionRunner -> ReplaceHost.enableFeature): a
 * title row whose arrow, like the system back, goes back to the page below.
 */
@Composable
internal fun FeaturePageScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // BackHandler takes over system back only while this page is composed, routing it to onBack
    // instead of the default back action.
    BackHandler { onBack() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        content()
    }
}

/** A switch row (the decompiled pages' switchItem): title, optional summary, enabled flag. */
@Composable
internal fun SwitchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: String,
    summary: String?,
    enabled: Boolean,
) {
    // A null summary yields a null supportingContent lambda, so the list item drops the second
    // line rather than showing an empty one.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = summary?.let { { Text(it) } },
        trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled) }
    )
}
