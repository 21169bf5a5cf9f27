/*
 * Builds a Compose screen that lists wallpaper entries and opens the one the user taps. Entries
 * come from two sources: installed wallpaper services of other apps, and pages of known wallpaper
 * apps taken from a constant table. The screen keeps the list, loading flag and error text in
 * remembered state, starts loading once, and hands those states to WallpaperPickerScreen3 to draw
 * the body. Each card opens its entry through launchWallpaperIntent; if that throws, the card logs
 * the failure and shows a toast.
 */
package com.alberia.app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.service.wallpaper.WallpaperService
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.alberia.app.common.LogUtils
import com.alberia.app.data.Constants
import com.alberia.app.utils.ToastUtils

/**
 * Log tag shared by the card's failure log and by launchWallpaperIntent's debug and warning lines.
 */
private const val TAG = "WallpaperPickerCompose"

/**
 * 壁纸选择器：列出其他应用的动态壁纸和已知壁纸应用的隐藏壁纸页面，点击后打开所选壁纸。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WallpaperPickerScreen(onClose: () -> Unit) {
    // The context and the scope both come from the composition, so they belong to this screen
    // while it is shown.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // remember keeps these holders across recompositions; isLoading starts true, so the first
    // frame shows the loading state before any data arrives.
    val wallpapers = remember { mutableStateOf<List<WallpaperItem>>(emptyList()) }
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf("") }
    val showError = remember { mutableStateOf(false) }

    // The key Unit never changes, so loading starts once when the screen enters composition, not
    // on every recomposition, and is cancelled if the screen leaves.
    LaunchedEffect(Unit) {
        loadWallpapersOnScreen(context, wallpapers, errorMessage, showError, isLoading)
    }

    // The body is built by WallpaperPickerScreen3 from the same state holders; its result is
    // invoked with the Scaffold's padding so the content starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("视频壁纸选择器") },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        // The back arrow only calls onClose; this screen does not pop anything
                        // itself.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                    }
                }
            )
        }
    ) { paddingValues ->
        WallpaperPickerScreen3(isLoading, showError, coroutineScope, context, errorMessage, wallpapers)
            .invoke(paddingValues)
    }
}

@Composable
fun LoadingIndicator(message: String, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, and the 16dp padding is added after
    // whatever the caller passed.
    Column(
        (modifier ?: Modifier).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp))
        Text(text = message, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun WallpaperList(wallpapers: List<WallpaperItem>) {
    val context = LocalContext.current
    // The lazy list composes only the cards in view; items are matched by position because no key
    // is given.
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(wallpapers) { item ->
            WallpaperCard(context, item)
        }
    }
}

/** 卡片内容：缩略图、名称与包名、设置图标 */
@Composable
private fun WallpaperCard(context: Context, item: WallpaperItem) {
    // The click lambda is rebuilt only when the context or the item changes. It catches everything
    // launchWallpaperIntent throws, including the IllegalStateException raised when no intent
    // could be opened, so a failed tap logs and shows a toast instead of crashing.
    val onClick = remember(context, item) {
        {
            try {
                launchWallpaperIntent(context, item)
            } catch (e: Exception) {
                LogUtils.e(TAG, "设置壁纸失败", e)
                ToastUtils.showError(context, "设置壁纸失败")
            }
        }
    }
    // The whole card is the click target; the settings icon at its end only decorates it.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 50dp square clipped to rounded corners; its background shows around the fallback
            // icon.
            Box(
                Modifier.size(50.dp).clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                // Copying to a local val lets the null check smart-cast the property.
                val thumbnail = item.thumbnail
                if (thumbnail != null) {
                    // The bitmap is requested at a fixed 128 by 128, whatever the thumbnail's size.
                    Image(
                        thumbnail.toBitmap(128, 128).asImageBitmap(),
                        contentDescription = item.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Shown when the item has no thumbnail.
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = "壁纸",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // weight(1f) gives the text the remaining width, so the settings icon stays at the
            // end, and a long name is cut to one line with an ellipsis.
            Column(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                Text(
                    item.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    item.packageName,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Icon(
                Icons.Filled.Settings,
                contentDescription = "设置",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/** Live wallpaper services of other apps, as the system's live-wallpaper chooser finds them. */
fun loadLiveWallpapers(context: Context): List<WallpaperItem> {
    // Finds every service that answers the wallpaper service action; GET_META_DATA asks for each
    // service's meta-data as well.
    val pm = context.packageManager
    val services = pm.queryIntentServices(
        Intent(WallpaperService.SERVICE_INTERFACE),
        PackageManager.GET_META_DATA
    )
    // Services of this app are dropped. Each remaining one becomes a live item with its label and
    // icon, so launchWallpaperIntent takes its preview branch; no services gives an empty list.
    return services
        .filter { it.serviceInfo.packageName != context.packageName }
        .map { info ->
            WallpaperItem(
                name = info.loadLabel(pm).toString(),
                packageName = info.serviceInfo.packageName,
                serviceName = info.serviceInfo.name,
                thumbnail = info.loadIcon(pm),
                isLiveWallpaper = true
            )
        }
}

/** Wallpaper pages of the installed apps named in Constants.PackageNames.KNOWN_WALLPAPER_APPS. */
fun loadHiddenWallpapers(context: Context): List<WallpaperItem> {
    // Results keep table order: apps in the order the table iterates, and each app's entries in
    // their own order.
    val pm = context.packageManager
    val result = ArrayList<WallpaperItem>()
    for ((packageName, entries) in Constants.PackageNames.KNOWN_WALLPAPER_APPS) {
        // An app that is not installed throws NameNotFoundException, and continue skips all of its
        // entries.
        val appInfo = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            continue
        }
        // The app's icon is loaded once and shared as the thumbnail of every entry of that app.
        val icon = appInfo.loadIcon(pm)
        for (entry in entries) {
            // An explicit intent naming the entry's activity in that package.
            val intent = Intent().setClassName(packageName, entry.activityName)
            for ((key, value) in entry.intentExtras) {
                // Strings, Ints and Booleans keep their type as extras; anything else is stored as
                // its string, so a Long 5 arrives as "5".
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    else -> intent.putExtra(key, value.toString())
                }
            }
            // intentActions holds the app's launch intent when it has one; listOfNotNull leaves it
            // empty when getLaunchIntentForPackage returns null.
            result.add(
                WallpaperItem(
                    name = entry.name,
                    packageName = packageName,
                    thumbnail = icon,
                    isHidden = true,
                    intent = intent,
                    deepLinks = entry.deepLinks,
                    intentActions = listOfNotNull(pm.getLaunchIntentForPackage(packageName))
                )
            )
        }
    }
    return result
}

/**
 * A live wallpaper opens the system's preview for its component. A hidden one tries its page, then
 * its deep links, then the alternative intents; it throws when none can be opened.
 */
fun launchWallpaperIntent(context: Context, item: WallpaperItem) {
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK;
    // an Activity context keeps its own task.
    val newTask = context !is Activity
    // A live item without a service name falls through to the candidate list below.
    if (item.isLiveWallpaper && item.serviceName != null) {
        // The system preview opens for the named service component; a failure here is not caught
        // and reaches the caller.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(item.packageName, item.serviceName)
        )
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        LogUtils.d(TAG, "打开动态壁纸: ${item.packageName}/${item.serviceName}")
        return
    }
    // Candidates are tried in this order: the item's own page, each deep link as an ACTION_VIEW
    // intent, then the alternative intents. An item with a page, two deep links and a launch
    // intent gives four tries.
    val candidates = listOfNotNull(item.intent) +
        item.deepLinks.map { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } +
        item.intentActions
    var lastError: Exception? = null
    // The first candidate that starts ends the call; each failure is logged and remembered.
    for (candidate in candidates) {
        try {
            // The flag is added to the item's own Intent objects, and because flags are ORed,
            // adding it again on a later tap changes nothing.
            if (newTask) candidate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(candidate)
            LogUtils.d(TAG, "打开壁纸页面: $candidate")
            return
        } catch (e: Exception) {
            LogUtils.w(TAG, "无法打开: $candidate", e)
            lastError = e
        }
    }
    // Reached when every candidate failed, with the last failure as the cause, or with no
    // candidates at all, in which case the cause is null.
    throw IllegalStateException("无法打开 ${item.name}", lastError)
}
