/*
 * Draws the status line of the connection bar: a text for the current ConnectionState and, only
 * while connected, a button that calls onDisconnect.
 */
package pagecontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.ConnectionState

/** Row inside ConnectionStatusBar: the state in words and, while connected, a disconnect action. */
@Composable
fun ConnectionStatusBarContent(state: ConnectionState, contentColor: Color, onDisconnect: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An error shows its own message; any state not listed here shows the disconnected text.
        val text = when (state) {
            is ConnectionState.Connected -> "已连接"
            is ConnectionState.Connecting -> "正在连接…"
            is ConnectionState.Error -> state.message
            else -> "未连接"
        }
        Text(text = text, color = contentColor, modifier = Modifier.weight(1f))
        // Only the Connected state offers a disconnect action, so no button appears while
        // connecting or after an error.
        if (state is ConnectionState.Connected) {
            TextButton(onClick = onDisconnect) { Text(text = "断开", color = contentColor) }
        }
    }
}
