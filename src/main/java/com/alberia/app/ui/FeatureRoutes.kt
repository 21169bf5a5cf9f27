package com.alberia.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import unnamed.ReplaceHost

/**
 * The pages that the eight feature entries open: TileActionRunner 1..8 calls
 * ReplaceHost.enableFeature, whose route is the feature id. Their entries are rows of the Advanced
 * tab, so the Advanced tab's NavHost registers these routes beside its own, on the ReplaceHost
 * that its rows' runners hold; each page's back (TileActionRunner's applyDefaults) returns there.
 */
fun NavGraphBuilder.featureRoutes(navHost: ReplaceHost) {
    composable("wireless_debug") { com.alberia.app.ui.pages.WirelessDebugPage(onBack = { navHost.applyDefaults() }) }
    // PENDING: NetworkBlockDialog / NetworkBlockDialogContent do not build yet
    composable("app_network_block") { PendingToolPage("禁止软件联网", navHost) }
    // PENDING: FingerprintContent / LegacyFingerprintStyleLambda do not build yet
    composable("fingerprint_anim") { PendingToolPage("旧版指纹样式", navHost) }
    // PENDING: FreezeAppsDialog (ComposableSingletons$FreezeAppsDialogKt) is not written yet
    composable("freeze_apps") { PendingToolPage("暂停（冻结）应用", navHost) }
    // PENDING: BackgroundSettingsUi does not build yet
    composable("game_assistant_background") { PendingToolPage("强换游戏助手背景", navHost) }
    // PENDING: the hardware info page (LiveNotificationUiUtils.showStorageCard, showMemorySection...) does not build yet
    composable("hardware_info") { PendingToolPage("硬件信息检测", navHost) }
    // PENDING: the camera report (ComposableContentLambda cases 24-25) does not build yet
    composable("camera_detect") { PendingToolPage("相机硬件检测", navHost) }
    // PENDING: ScopedContentLambda tag 0, LiveNotificationUiUtils.CheatDetectionPanel, does not build yet
    composable("anti_cheat") { PendingToolPage("反作弊检测", navHost) }
}
