/*
 * Shows the ad-cleanup guide page and handles a tap on one of its rows. AdGuideContent draws a
 * back bar, a note, and one AdButton per entry, splitting each entry's inner triple into package,
 * activity and steps text. AdButtonClick is the tap action: it checks the overlay permission
 * first, then opens the target activity, and shows the steps in the floating window only after
 * that activity has started.
 */
package pagecontent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alberia.app.FloatingWindowService
import com.alberia.app.ui.pages.AdButton
import com.alberia.app.utils.ToastUtils

/**
 * The ad-cleanup guide: a back bar, a short note and one row per app whose ads can be switched off.
 * Each entry is (name, description, (package, activity, steps)).
 */
@Composable
fun AdGuideContent(
    context: Context,
    buttons: List<Triple<String, String, Triple<String, String, String>>>,
    onBack: () -> Unit,
) {
    // Horizontal padding only; the rows below supply their own vertical spacing.
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            Text("系统广告关闭引导", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        Text(
            "点击下方应用，将打开对应设置页面，并通过悬浮窗显示关闭广告的步骤",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(vertical = 8.dp),
        )
        // A scrolling Column, not a lazy list, so every row is composed at once; the fixed, short
        // list keeps that cheap.
        Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Each entry is passed on as name, description, package, activity and steps text, in
            // that order.
            buttons.forEach { (name, description, target) ->
                AdButton(context, name, description, target.first, target.second, target.third)
            }
        }
    }
}

/** The row's label. */
@Composable
fun AdButtonContent(buttonName: String) {
    // The label is left-aligned and vertically centred in whatever size the row gives it.
    Box(Modifier.fillMaxSize().padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
        Text(buttonName, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Tapping a row: opens the app's page and shows its steps in the floating window. Without the
 * overlay permission the user is sent to grant it instead of the window.
 */
class AdButtonClick(
    private val context: Context,
    private val floatingContent: String,
    private val buttonName: String,
    private val packageName: String,
    private val className: String,
) : () -> Unit {
    override fun invoke() {
        // Without the overlay permission the floating window cannot be shown, so the user is told
        // and sent to this app's overlay settings. runCatching drops a failure to open that
        // screen, and return means the target app is not opened either.
        if (!Settings.canDrawOverlays(context)) {
            ToastUtils.showPermissionError(context, "悬浮窗")
            runCatching {
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            return
        }
        try {
            // An explicit component; NEW_TASK is needed because the context need not be an
            // Activity. If the activity cannot be started, a toast names the app and the floating
            // window is not shown.
            context.startActivity(Intent().setClassName(packageName, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ToastUtils.showError(context, "无法打开$buttonName")
            return
        }
        // Reached only after the target page started, so the steps appear over it.
        FloatingWindowService.show(context, floatingContent)
    }
}
