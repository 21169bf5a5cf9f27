/*
 * Loads the device's launchable or user-installed apps into sourceList as package-name and icon
 * pairs, and sets loadingState around the work. activate instead passes every constructor value to
 * a SceneActivation run through AnimationSpecs2.runLogged. loadApps returns at once unless
 * forceReload is true. It runs the PackageManager queries and icon encoding on the IO dispatcher,
 * then publishes the list on the caller's context.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListLoader(
    private val forceReload: Boolean,
    private val context: Context,
    private val resultList: MutableValue<List<*>>,
    private val loadingState: MutableValue<Boolean>,
    private val sourceList: MutableValue<List<*>>
) {
    suspend fun activate() {
        AnimationSpecs2.runLogged(
            "激活Scene", false,
            SceneActivation(forceReload, context, resultList, loadingState, sourceList, null)
        )
    }

    suspend fun loadApps() {
        if (!forceReload) return
        loadingState.setValue(true)
        try {
            val list = withContext(Dispatchers.IO) {
                val pm = context.packageManager

                val apps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                // An app is kept if it has a launcher intent or lacks FLAG_SYSTEM, so system apps
                // with no launcher entry are dropped.
                apps.filter { app -> 
                    // 只保留有启动入口的应用或非系统应用
                    pm.getLaunchIntentForPackage(app.packageName) != null ||
                    (app.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0
                }.map { app -> 
                    val iconStr = try {
                        val iconDrawable = try { pm.getApplicationIcon(app.packageName) } catch(e: Exception) { app.loadIcon(pm) }
                        val stream = java.io.ByteArrayOutputStream()
                        // Drawables with no intrinsic size report -1, so a non-positive width or
                        // height falls back to 48 pixels; a -1 by -1 drawable becomes a 48x48
                        // bitmap.
                        val bitmap = android.graphics.Bitmap.createBitmap(iconDrawable.intrinsicWidth.takeIf { it > 0 } ?: 48, iconDrawable.intrinsicHeight.takeIf { it > 0 } ?: 48, android.graphics.Bitmap.Config.ARGB_8888)
                        val canvas = android.graphics.Canvas(bitmap)
                        iconDrawable.setBounds(0, 0, canvas.width, canvas.height)
                        iconDrawable.draw(canvas)
                        // PNG is lossless, so the quality value 85 has no effect; any failure
                        // while encoding yields an empty icon string for that app rather than
                        // dropping the app.
                        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 85, stream)
                        val bytes = stream.toByteArray()
                        "data:image/png;base64," + android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
                    } catch (e: Exception) { "" }
                    
                    app.packageName to iconStr
                }
            }
            sourceList.setValue(list)
        } catch (e: Exception) {
            AdbLogger.errorWithException("AppPickerDialog", "加载应用列表失败", e)
        } finally {
            // Runs after success or failure, so the loading flag is cleared even when the load
            // throws.
            loadingState.setValue(false)
        }
    }
}
