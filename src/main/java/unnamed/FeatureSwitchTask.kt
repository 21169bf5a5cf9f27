/*
 * Holds the coroutine work behind the advanced features. toggleFeature asks a FeatureToggle to
 * apply a state, then writes either the requested or the re-read actual state into
 * AdvancedFeatureCoordinator.featureStates, and on every exit marks the feature as refreshed. The
 * other methods list installed apps on the IO dispatcher, copy screen-timeout settings into
 * Compose state, and freeze or unfreeze packages one by one while logging the failures.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AdbLogger as AppLog

/**
 * 高级功能相关的协程任务：功能切换、应用列表加载、屏幕锁定设置读取与批量冻结。
 */
class FeatureSwitchTask {


    /**
     * 核心方法：切换某项功能的状态
     *
     * @param featureId 功能唯一标识符
     * @param newState 目标状态
     * @param handler 功能处理器
     * @return 执行结果
     */
    suspend fun toggleFeature(
        context: Context,
        featureId: String,
        newState: Boolean,
        handler: FeatureToggle
    ): CommandResult {
        // CancellationException is rethrown in both catch blocks so cancellation propagates
        // instead of becoming a failed CommandResult. The finally block marks the feature
        // refreshed on success, failure and exception alike.
        return try {
            AppLog.debug(
                "AdvancedFeatureCoordinator",
                "开始切换功能 [$featureId] -> $newState"
            )

            // 1. 执行设置操作
            val result = handler.updateEnabled(context, newState)

            if (result.success) {
                // 2. 成功：局部更新内存状态
                handler.setEnabled(context, newState)

                // 3. 同步更新全局状态
                AdvancedFeatureCoordinator.featureStates.update { it + (featureId to newState) }

                AppLog.info(
                    "AdvancedFeatureCoordinator",
                    "切换功能 [$featureId] -> $newState 成功"
                )
            } else {
                // 4. 失败：回滚内存状态到真实状态
                AppLog.warning(
                    "AdvancedFeatureCoordinator",
                    "切换功能 [$featureId] 失败: ${result.message}，尝试回滚到真实状态"
                )

                // 读取真实状态失败时退回缓存状态
                val actualState = try {
                    // A null from loadEnabled, or an exception from it, falls back to the cached
                    // isEnabled value.
                    handler.loadEnabled(context)
                        ?: handler.isEnabled(context)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handler.isEnabled(context)
                }
                // The failure path stores the state read back from the handler, not newState, so
                // featureStates does not show a switch that did not happen.
                AdvancedFeatureCoordinator.featureStates.update { it + (featureId to actualState) }
            }

            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unlike the failure branch, the exception path rolls back using only the cached
            // isEnabled value.
            AppLog.errorWithException("AdvancedFeatureCoordinator", "切换功能 [$featureId] 异常", e)

            // 异常时回滚
            val actualState = handler.isEnabled(context)
            AdvancedFeatureCoordinator.featureStates.update { it + (featureId to actualState) }

            CommandResult(
                success = false,
                message = "执行异常: ${e.message ?: e.javaClass.simpleName}"
            )
        } finally {
            // 标记为已刷新
            AdvancedFeatureCoordinator.refreshManager.markFeatureAsRefreshed(featureId)
        }
    }

    /**
     * 加载已安装应用，按系统应用开关与过滤条件筛选后排序
     */
    suspend fun loadInstalledApplications(
        context: Context,
        showSystemApps: Boolean,
        packageFilter: (ApplicationInfo, PackageManager) -> Boolean
    ): List<ApplicationInfo> {
        val pm = context.packageManager
        // The PackageManager captured above is reused by packageFilter. mapNotNull then drops
        // packages whose applicationInfo is null.
        val packages = withContext(Dispatchers.IO) { context.packageManager.getInstalledPackages(0) }
        return packages
            .mapNotNull { it.applicationInfo }
            .asSequence()
            .filter { showSystemApps || (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            .filter { packageFilter(it, pm) }
            .sortedBy { it.packageName }
            .toList()
    }


    /**
     * 读取屏幕锁定设置
     *
     * @param isAppFrozen 应用是否已冻结
     * @param hasShownWarning 是否已显示警告
     * @param hours 当前超时小时数
     * @param minutes 当前超时分钟数
     * @param keepScreenOn 是否保持亮屏
     */
    suspend fun readScreenLockSetting(
        isAppFrozen: Boolean,
        hasShownWarning: MutableState<Boolean>,
        hours: MutableIntState,
        minutes: MutableIntState,
        keepScreenOn: MutableState<Boolean>
    ) {
        OperationLogger.runLogged("读取屏幕锁定设置", false) {
            // The settings are read only when the app is not frozen and the warning has not been
            // shown; otherwise all four states stay untouched.
            if (!isAppFrozen && !hasShownWarning.value) {
                val currentTimeout = ShizukuSettingsHelper.instance.getScreenOffTimeout(60000)
                // The timeout is in milliseconds, with 60000 as the default. Integer division
                // drops leftover seconds, so 5430000 ms gives 90 minutes, which is 1 hour and 30
                // minutes.
                val totalMinutes = (currentTimeout / (60 * 1000)).toInt()
                hours.value = totalMinutes / 60
                minutes.value = totalMinutes % 60

                val currentStayOn = ShizukuSettingsHelper.instance.getStayOnWhilePluggedIn(0)
                // Any value above zero counts as keeping the screen on.
                keepScreenOn.value = currentStayOn > 0
            }
        }
    }

    /**
     * 批量设置多个应用的冻结状态
     *
     * @param packageNames 应用包名列表
     * @param enable 是否冻结（true=冻结，false=解冻）
     */
    suspend fun toggleFeatures(
        packageNames: List<String>,
        enable: Boolean
    ) {
        // linkedMapOf keeps failures in packageNames order, so the log lines follow the input
        // order.
        val failures = linkedMapOf<String, CommandResult>()

        // Packages are handled one after another. The success count is packageNames.size minus the
        // failures, so 10 packages with 2 failures log 8 succeeded.
        for (packageName in packageNames) {
            val result: CommandResult =
                if (enable) {
                    ShizukuSettingsHelper.instance.setAppFrozen(packageName, SuspendMode.SUSPEND )
                } else {
                    ShizukuSettingsHelper.instance.setAppFrozen(packageName, SuspendMode.UNSUSPEND )
                }
            if (!result.success) {
                failures[packageName] = result
            }
        }

        // ✅ 单次日志输出（写入 OperationLogger）
        OperationLogger.getCurrentLog()?.addStep("批量结果：成功 ${packageNames.size - failures.size}，失败 ${failures.size}")
        for ((pkg, res) in failures) {
            OperationLogger.getCurrentLog()?.addStep("失败应用：$pkg，退出码：${res.exitCode}，原因：${res.message}")
        }

        // ✅ 若有失败，额外记录一条汇总
        if (failures.isNotEmpty()) {
            // The summary entry is added only when at least one package failed, and its title
            // follows the direction of enable.
            OperationLogger.log(
                if (enable) "冻结应用" else "恢复应用",
                "成功 ${packageNames.size - failures.size} 个，失败 ${failures.size} 个应用，请复制日志查看失败包名和原因",
                null
            )
        }
    }
}
