/*
 * Two advanced-settings rows that hand their privileged work to a caller-supplied run as a suspend
 * lambda, so the caller decides whether and where it executes; each shows a toast when the command
 * reports failure.
 */
package com.alberia.app.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import unnamed.AdvancedFeatureCoordinator
import unnamed.CommandResult
import unnamed.FeatureSwitchTask
import unnamed.FeatureToggle
import unnamed.SettingsKeys
import unnamed.WirelessPortSwitcher

/**
 * A switch of the SettingsKeys catalogue (the rows of AdvancedSettingsPage's sections). It shows the
 * last known state (AdvancedFeatureCoordinator.featureStates, else the locally kept one) and runs a
 * change through FeatureSwitchTask; run is the page's ensureShizukuPermissionAndExecute.
 */
@Composable
internal fun CatalogueSwitchRow(
    title: String,
    subtitle: String,
    key: String,
    run: (suspend () -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // Precondition: key must map to a FeatureToggle in SettingsKeys.entriesByKey; a missing key or
    // another entry type makes this cast throw during composition.
    val toggle = SettingsKeys.entriesByKey[key] as FeatureToggle
    // Collected so the switch redraws when the coordinator publishes a new state; the tap itself
    // does not set checked, so the switch follows featureStates or a fresh toggle.isEnabled read.
    val states by AdvancedFeatureCoordinator.featureStates.collectAsState()
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        trailingContent = {
            Switch(
                checked = states[key] ?: toggle.isEnabled(context),
                onCheckedChange = { checked ->
                    run {
                        val result = FeatureSwitchTask().toggleFeature(context, key, checked, toggle)
                        if (!result.success) {
                            Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            )
        }
    )
}

/** "游戏助手开发者选项": opens the game assistant's developer options (WirelessPortSwitcher mode 0). */
@Composable
internal fun GameDeveloperOptionsRow(run: (suspend () -> Unit) -> Unit) {
    val context = LocalContext.current
    ListItem(
        headlineContent = { Text("游戏助手开发者选项") },
        supportingContent = { Text("跳转失败请降级游戏助手") },
        modifier = Modifier.clickable {
            run {
                // The result of run() is cast to CommandResult; another type would throw inside
                // the caller's coroutine.
                val result = WirelessPortSwitcher(0, 0).run() as CommandResult
                if (!result.success) {
                    Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    )
}
