/*
 * Shows a page of fixed system dial codes and opens the dialer with the chosen code.
 * DialCodeContent draws a back bar, the feature's title and description from string resources, and
 * one clickable row per entry of DIAL_CODES. A tap on a row passes the code to dial, which only
 * fills it in the dialer, and turns a failure into a toast.
 */
package pagecontent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alberia.app.R
import com.alberia.app.utils.ToastUtils

/** Common system dial codes of Android and ColorOS phones: (code, what it opens). */
private val DIAL_CODES = listOf(
    "*#06#" to "查看 IMEI / MEID",
    "*#07#" to "查看 SAR 值（电磁波吸收比）",
    "*#*#4636#*#*" to "手机信息、电池与使用情况",
    "*#*#426#*#*" to "Google Play 服务推送诊断",
    "*#800#" to "ColorOS 反馈工具箱（抓取日志）",
    "*#899#" to "ColorOS 手动测试（工程模式）",
    "*#6776#" to "ColorOS 软件版本信息",
)

/** The dial-code page: a back bar, the feature's description and one row per code; tapping a row opens the dialer with it. */
@Composable
fun DialCodeContent(context: Context, onBack: () -> Unit) {
    // Horizontal padding only; the rows supply their own spacing.
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            Text(stringResource(R.string.dial_code_feature), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        Text(
            stringResource(R.string.dial_code_desc),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        // A scrolling Column composes every row at once, which suits the short fixed list.
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Rows follow the list order of DIAL_CODES; each row is a clickable Surface that
            // passes its code to dial.
            DIAL_CODES.forEach { (code, description) ->
                Surface(
                    onClick = { dial(context, code) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    color = MaterialTheme.colorScheme.surface,
                    border = BorderStroke(0.5.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)),
                ) {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(code, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Bold)
                        Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}

/** Opens the dialer with the code filled in ('#' encoded in the tel: URI). */
private fun dial(context: Context, code: String) {
    try {
        // Uri.encode turns each '#' into %23, because a bare '#' would start a URI fragment and
        // cut the number short; "*#06#" becomes "*%2306%23". ACTION_DIAL only fills in the dialer
        // and does not place a call.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        // Reached when no app can handle the dial intent, or when starting it fails for another
        // reason.
        ToastUtils.showError(context, "无法打开拨号")
    }
}
