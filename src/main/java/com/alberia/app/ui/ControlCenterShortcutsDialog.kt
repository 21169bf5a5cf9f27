/*
 * Shows a dialog that explains how to add the app's quick-settings tiles to the control centre.
 * Each tile in QuickTileRegistry.tileSpecs is listed, in registry order, as an icon and a name.
 */
package com.alberia.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.alberia.app.ui.theme.IOSCard
import unnamed.QuickTileRegistry
import unnamed.TileInfo

/**
 * "管理快捷方式": how to add the app's quick-settings tiles to the control centre, and the tiles
 * themselves (QuickTileRegistry), as ShortcutTipsContent lays them out.
 */
@Composable
fun ControlCenterShortcutsDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        IOSCard(Modifier.padding(16.dp)) {
            Column(Modifier.padding(24.dp)) {
                Text("控制中心快捷方式", style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(12.dp))
                Text(
                    "欢太工具箱提供了以下控制中心的快捷方式，方便快速的开启或关闭功能，请在控制中心，右上角编辑开关，把你需要的快捷方式添加到控制中心。",
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // Each spec is cast to TileInfo, so an element of another type throws
                // ClassCastException here. A spacer follows every tile, the last one included,
                // before the extra gap above the button.
                for (tile in QuickTileRegistry.tileSpecs) {
                    ShortcutTile(tile as TileInfo)
                    Spacer(Modifier.height(8.dp))
                }
                Spacer(Modifier.height(8.dp))
                Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("知道了") }
            }
        }
    }
}

/**
 * One row: the tile's icon resource at 24 dp, followed by its name.
 */
@Composable
private fun ShortcutTile(tile: TileInfo) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description because the tile's name is shown right beside it.
        Icon(painterResource(tile.iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        Text(tile.name, style = MaterialTheme.typography.bodyLarge)
    }
}
