/*
 * Packs many unrelated coroutine bodies into one class. The class picks its behaviour by caseIndex
 * and reads its inputs from two untyped captured slots. A call to invoke first builds a fresh
 * instance through create, which for some cases swaps the argument into the first slot, and then
 * runs invokeSuspend on that copy. Each branch casts the slots to the types its case expects, so a
 * mismatch between caseIndex and the slot contents fails with a ClassCastException. The branches
 * cover notification refresh and re-hiding, scroll requests, a Shizuku connection timeout, update
 * checks and recomposition cleanup.
 */
package unnamed

import android.service.notification.StatusBarNotification
import android.view.View
import android.view.textclassifier.TextClassifier
import com.alberia.app.R
import com.alberia.app.data.UpdateInfo
import com.alberia.app.notification.NotificationHiderService
import com.alberia.app.ui.update.UpdateViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * caseIndex selects the branch in both create and invokeSuspend. firstCaptured and secondCaptured
 * hold the inputs, whose types depend on the case, and any index other than 0 to 13 falls to the
 * else branch.
 */
class SuspendTask(
    private val caseIndex: Int,
    private val firstCaptured: Any?,
    private val secondCaptured: Any?,
) {
    /**
     * Runs on a copy rather than on this, so this instance's slots stay as they were and the same
     * instance can be invoked again with another value.
     */
    suspend operator fun invoke(value: Any?): Any? =
        create(value).invokeSuspend()

    // Cases 0, 5 and 12 receive their first value on each invocation.
    fun create(value: Any?): SuspendTask =
        when (caseIndex) {
            // For case 12, for example, invoke(x) ends up emitting x to the collector held in the
            // second slot.
            0, 5, 12 -> SuspendTask(caseIndex, value, secondCaptured)
            // These cases read only the second slot, so the first is dropped and the argument is
            // ignored.
            1, 13 -> SuspendTask(caseIndex, null, secondCaptured)
            else -> SuspendTask(caseIndex, firstCaptured, secondCaptured)
        }

    /**
     * Returns Unit for most cases. Case 0 returns whatever the provider yields, and case 4 returns
     * the block's result or null.
     */
    suspend fun invokeSuspend(): Any? =
        when (caseIndex) {
            0 -> {
                // Starts side work in the given scope while the provider runs. The finally cancels
                // it whether provide returns or throws, so it does not outlive this call.
                val job = (firstCaptured as CoroutineScope).launch(
                    block = LaunchedWork(2, null, 0),
                )
                try {
                    (secondCaptured as ResultProvider).provide()
                } finally {
                    job.cancel()
                }
            }
            1 -> {
                val notificationService = secondCaptured as NotificationHiderService
                // This map belongs to the service and is rebuilt in place below, so other readers
                // of notificationStates see the refreshed entries.
                val currentStates =
                    notificationService.notificationStates
                try {
                    AppLog.debug(
                        "NotificationHiderService",
                        "开始立即刷新通知",
                    )

                    val activeNotifications =
                        notificationService.activeNotifications
                    val snoozedNotifications =
                        notificationService.snoozedNotifications

                    AppLog.debug(
                        "NotificationHiderService",
                        "获取通知: 活跃${activeNotifications?.size ?: 0}个, " +
                            "暂停${snoozedNotifications?.size ?: 0}个",
                    )

                    // Cleared before refilling, so notifications that went away since the last
                    // refresh leave no stale entries.
                    currentStates.clear()

                    activeNotifications?.forEach { statusBarNotification ->
                        currentStates[
                            statusBarNotification.key,
                        ] = notificationService.toNotificationState(
                            statusBarNotification,
                            false,
                        )
                    }

                    // Snoozed entries are written after active ones, so a key found in both lists
                    // keeps the snoozed state built with true.
                    snoozedNotifications?.forEach { statusBarNotification ->
                        currentStates[
                            statusBarNotification.key,
                        ] = notificationService.toNotificationState(
                            statusBarNotification,
                            true,
                        )
                    }

                    // Copies the values to a list before sorting, so the published list does not
                    // change when the map is cleared on the next refresh.
                    val allNotifications = currentStates.values.toList().sortedWith(
                        NotificationComparator(17),
                    )

                    NotificationStore.publish(allNotifications)

                    AppLog.info(
                        "NotificationHiderService",
                        "立即推送完成，通知数量: ${allNotifications.size}",
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still stops. Any other failure is
                    // logged and an empty list is published in its place.
                    throw e
                } catch (e: Exception) {
                    AppLog.error("NotificationHiderService", "立即刷新失败", e)
                    NotificationStore.publish(emptyList())
                }
                Unit
            }
            2 -> {
                val notificationService = firstCaptured as NotificationHiderService
                val statusBarNotification = secondCaptured as StatusBarNotification

                // Checks every stored state and acts only on the one whose key matches the posted
                // notification. If that state is marked hidden, the notification is snoozed again,
                // which keeps a reposted hidden notification out of view.
                notificationService.notificationStates.entries.forEach { entry ->
                    if (entry.value.key == statusBarNotification.key) {
                        if (entry.value.isHidden) {
                            // A missing title, or a failure reading the extras, yields an empty
                            // string, which only affects the log line.
                            val title = try {
                                statusBarNotification
                                    .notification
                                    .extras
                                    .getCharSequence("android.title")
                                    ?.toString() ?: ""
                            } catch (e: Exception) {
                                ""
                            }

                            AppLog.debug(
                                "NotificationHiderService",
                                "重新隐藏通知: $title",
                            )

                            // Snooze for three years.
                            notificationService.snoozeNotification(
                                statusBarNotification.key,
                                94608000000L,
                            )
                        }
                    }
                }

                // Runs after the loop whether or not anything was snoozed.
                notificationService.refreshNotifications()
                Unit
            }
            3 -> {
                val coordinator = firstCaptured as ScrollCoordinator
                val request = secondCaptured as ScrollRequest
                val completion = request.completion as CompletionSignal

                try {
                    // Runs the step lambda at user-input priority on the coordinator's scroll
                    // target, then moves to the requested index.
                    performScroll(
                        coordinator.scrollTarget,
                        ScrollPriority.UserInput,
                        ScrollStepLambda(request, coordinator, null, 13),
                    )
                    coordinator.scrollToIndex(request.index)
                } finally {
                    // Completion is signalled even on failure or cancellation, so waiters on the
                    // request are released. activeRequest is cleared only while it still points at
                    // this request, so a newer request that replaced it is left alone.
                    completion.complete(null)
                    if (coordinator.activeRequest === request) {
                        coordinator.activeRequest = null
                    }
                }
                Unit
            }
            4 -> {
                // With a null classifier the block is skipped and the case returns null.
                val classifier = firstCaptured as TextClassifier?

                if (classifier != null) {
                    (secondCaptured as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
            5 -> {
                (secondCaptured as suspend (CoroutineScope) -> Any?)(
                    firstCaptured as CoroutineScope,
                )
                // The block's result is discarded.
                Unit
            }
            6 -> {
                val scrollDelta = firstCaptured as DirectionalDelta
                val scrollNode = secondCaptured as ScrollNode

                // A reversed delta is passed to scaleOffset with factor -1.0f instead of 1.0f
                // before it is dispatched.
                val sign = if (scrollDelta.isReversed) -1.0f else 1.0f
                scrollNode.scrollHandler.dispatchScroll(
                    scaleOffset(sign, scrollDelta.delta),
                    false,
                )
                Unit
            }
            7 -> {
                // The sink is cast again to DefaultItemSink, so any other ItemSink implementation
                // fails here with a ClassCastException.
                val sink = firstCaptured as ItemSink
                val source = secondCaptured as ItemSource

                (sink as DefaultItemSink).accept(toItem(source))
                Unit
            }
            8 -> {
                val receiver = firstCaptured as ValueReceiver
                val holder = secondCaptured as ValueHolder

                // holder.current must be a HeldValue at this point, or the cast throws.
                receiver.receive(holder.current as HeldValue)
                Unit
            }
            9 -> {
                val shizukuUtils = firstCaptured as ShizukuUtils
                val connectionState = shizukuUtils.connectionState

                // Waits 30 seconds and then acts only if the state is still CONNECTING. Any other
                // state, such as connected or already failed, is left as it is.
                delay(30000L)

                if (connectionState.value == ConnectionState.CONNECTING) {
                    val listener =
                        secondCaptured as ConnectionListener?

                    listener?.onError("Shizuku服务绑定超时：30000ms")

                    AppLog.warning(
                        "ShizukuUtils",
                        "Service connection timeout after 30000ms",
                    )

                    // Set after the listener, if there is one, has been told, and before
                    // disconnect runs.
                    connectionState.value = ConnectionState.CONNECTION_FAILED
                    shizukuUtils.disconnect()
                }
                Unit
            }
            10 -> {
                val dispatcher = firstCaptured as EventDispatcher
                val target = secondCaptured as DispatchTarget

                // A new event is built on each call and aimed at the target before it is
                // dispatched.
                val event = DispatchEvent(1)
                event.target = target
                dispatcher.dispatch(event)
                Unit
            }
            11 -> {
                val job = firstCaptured as Job
                val pendingAction =
                    secondCaptured as PendingAction

                // join waits until the job ends, including by cancellation, so the action runs
                // after it and never alongside it. If this coroutine is itself cancelled while
                // waiting, join throws and the action is skipped.
                job.join()
                pendingAction.run()
                Unit
            }
            12 -> {
                val collector = secondCaptured as ValueCollector

                // Emits the value that create placed in the first slot.
                collector.emit(firstCaptured)
                Unit
            }
            13 -> {
                val model = secondCaptured as UpdateViewModel

                // Marks the check as running and clears any earlier error before the use case is
                // called.
                model._uiState.update { it.copy(isChecking = true, errorMessage = null) }

                val result = model.checkUpdateUseCase.execute(true, true)
                if (result is Outcome.Success) {
                    val updateInfo = result.data as UpdateInfo?
                    if (updateInfo != null) {
                        // 保存更新状态
                        val repository = model.updateRepository as UpdateRepositoryImpl
                        // Two nested handlers are used here. The inner one logs a failed
                        // preference write, and the outer one logs a failure reaching the local
                        // data source. In either case the flow goes on to store the pending
                        // version.
                        try {
                            val localDataSource = repository.localDataSource
                            try {
                                AppLog.debug("UpdateLocalDataSource", "设置更新状态: true")
                                localDataSource.preferenceStore.preferences
                                    .edit()
                                    .putBoolean("has_update", true)
                                    .apply()
                            } catch (e: Exception) {
                                AppLog.error("UpdateLocalDataSource", "设置更新状态失败", e)
                            }
                        } catch (e: Exception) {
                            AppLog.error("UpdateRepository", "设置更新状态失败", e)
                        }

                        val versionName = updateInfo.versionName
                        val pendingRepository = model.updateRepository as UpdateRepositoryImpl
                        try {
                            pendingRepository.localDataSource.setPendingVersion(versionName)
                        } catch (e: Exception) {
                            AppLog.error("UpdateRepository", "设置待更新版本失败", e)
                        }

                        // The UI switches to showing the update only after both writes have been
                        // attempted, and an UpdateAvailable event follows.
                        model._uiState.update {
                            it.copy(
                                isChecking = false,
                                hasUpdate = true,
                                updateInfo = updateInfo,
                                isForceUpdate = updateInfo.isForceUpdate,
                            )
                        }
                        model._events.emit(UpdateEvent.UpdateAvailable(updateInfo))
                    } else {
                        // 无更新，清除状态
                        (model.updateRepository as UpdateRepositoryImpl).clearUpdateState()
                        // A null update means none is available, so stored state is cleared, the
                        // UI flags are reset, and NoUpdate is emitted.
                        model._uiState.update {
                            it.copy(
                                isChecking = false,
                                hasUpdate = false,
                                updateInfo = null,
                                isForceUpdate = false,
                            )
                        }
                        model._events.emit(UpdateEvent.NoUpdate())
                    }
                }
                // On failure, only isChecking and errorMessage change, so earlier update info
                // stays in the UI state. The error's message is shown, or a fixed text when it has
                // none.
                if (result is Outcome.Failure) {
                    model._uiState.update {
                        val message = result.error.message ?: "检查更新失败"
                        it.copy(isChecking = false, errorMessage = message)
                    }
                    model._events.emit(UpdateEvent.CheckFailed)
                }
                Unit
            }
            else -> {
                // Reached by any caseIndex other than 0 to 13, including negative ones.
                val host =
                    firstCaptured as CompositionHost
                val view = secondCaptured as View

                try {
                    runRecomposition(host.frameClock, RecomposeLambda(2, null, 1))
                } finally {
                    // The composition-context tag is cleared only while it still points at this
                    // host, so a context set by another host stays on the view.
                    if (findCompositionContext(view) === host) {
                        view.setTag(
                            R.id.androidx_compose_ui_view_composition_context,
                            null,
                        )
                    }
                }
                Unit
            }
        }
}
