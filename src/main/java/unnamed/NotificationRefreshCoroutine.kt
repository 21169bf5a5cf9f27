package unnamed

import com.alberia.app.common.Result
import com.alberia.app.notification.NotificationEventBus
import com.alberia.app.ui.notification.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's loads and observers, chosen by kind: 0 fetch the current list, 1 load the
 * "show only system apps" preference, 2 follow the lists the service pushes, 3 filter again when
 * that preference changes, 4 follow the service connection, 5 refresh the list.
 */
class NotificationRefreshCoroutine(
    private val viewModel: NotificationViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = NotificationViewModelHandler(viewModel)
        when (kind) {
            0 -> show(handler, viewModel.getNotificationsUseCase())
            1 -> viewModel._showOnlySystemApps.value =
                viewModel.getNotificationDisplayPreferenceUseCase().getOrDefault(false)
            2 -> NotificationEventBus.notificationUpdates.collect { handler.onNotificationsChanged(it) }
            3 -> viewModel._showOnlySystemApps.collect { handler.reapplyFilters() }
            4 -> NotificationEventBus.serviceConnectionState.collect { handler.onServiceConnectionChanged(it) }
            else -> show(handler, viewModel.getNotificationsUseCase.refresh())
        }
    }

    /**
     * A non-empty list is shown at once; an empty one leaves the state as it is until the service
     * pushes its list; a failure is shown as it is.
     */
    private suspend fun show(handler: NotificationViewModelHandler, result: Result<List<com.alberia.app.notification.NotificationItem>>) {
        if (result is Result.Success) {
            if (result.data.isNotEmpty()) {
                handler.onNotificationsChanged(result.data)
            }
        } else {
            viewModel._notifications.value = result
        }
    }
}
