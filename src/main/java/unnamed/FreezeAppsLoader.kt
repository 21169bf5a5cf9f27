package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import com.alberia.app.ShizukuUtils

/**
 * The installed apps (system apps included, isSystem marks them) whose label or package name
 * contains query, each with its suspended state as the package manager reports it
 * (`dumpsys package`), sorted by package name.
 */
suspend fun loadItems(context: Context, query: String): List<AppItem> {
    val pm = context.packageManager
    return FeatureSwitchTask().loadInstalledApplications(context, true) { info, manager ->
        query.isBlank() || info.packageName.contains(query, ignoreCase = true) ||
            info.loadLabel(manager).toString().contains(query, ignoreCase = true)
    }.map { info ->
        AppItem(
            packageName = info.packageName,
            label = info.loadLabel(pm).toString(),
            isSystem = (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
            isSuspended = ShizukuUtils.getAppSuspendedStatus(info.packageName) == true,
        )
    }
}

/** Freezes (`pm suspend`) or unfreezes (`pm unsuspend`) the packages, logging the failures. */
suspend fun processSelection(packageNames: List<String>, freeze: Boolean) =
    FeatureSwitchTask().toggleFeatures(packageNames, freeze)
