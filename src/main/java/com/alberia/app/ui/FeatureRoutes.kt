package com.alberia.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.alberia.app.ui.pages.AppNetworkBlockPage
import com.alberia.app.ui.pages.CameraDetectPage
import com.alberia.app.ui.pages.HardwareInfoPage
import com.alberia.app.ui.pages.GameAssistantBackgroundPage
import com.alberia.app.ui.pages.LegacyFingerprintStylePage
import com.alberia.app.ui.pages.WirelessDebugPage
import unnamed.ReplaceHost

/**
 * The pages that the eight feature entries open: TileActionRunner 1..8 calls
 * ReplaceHost.enableFeature, whose route is the feature id. Their entries are rows of the Advanced
 * tab, so the Advanced tab's NavHost registers these routes beside its own, on the ReplaceHost
 * that its rows' runners hold; each page's back (TileActionRunner's applyDefaults) returns there.
 */
fun NavGraphBuilder.featureRoutes(navHost: ReplaceHost) {
    composable("wireless_debug") { WirelessDebugPage(onBack = { navHost.applyDefaults() }) }
    composable("app_network_block") { AppNetworkBlockPage(onBack = { navHost.applyDefaults() }) }
    composable("fingerprint_anim") { LegacyFingerprintStylePage(onBack = { navHost.applyDefaults() }) }
    composable("freeze_apps") { FreezeAppsDialog(onDismiss = { navHost.applyDefaults() }) }
    composable("game_assistant_background") { GameAssistantBackgroundPage(onBack = { navHost.applyDefaults() }) }
    composable("hardware_info") { HardwareInfoPage(onBack = { navHost.applyDefaults() }) }
    composable("camera_detect") { CameraDetectPage(onBack = { navHost.applyDefaults() }) }
    // ScopedContentLambda tag 0 draws LiveNotificationUiUtils.CheatDetectionPanel, whose check (the
    // coroutine fj, content xa1, effect pn0, HardwareCheckResult.isSupported, AppUtils) is not in the tree.
    composable("anti_cheat") { PendingToolPage("反作弊检测", navHost) }
}
