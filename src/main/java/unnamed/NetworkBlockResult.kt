package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Outcome of one batch of `cmd connectivity` calls: the packages that went through, the ones that
 * failed, and the failed command's result for each of them.
 */
data class NetworkBlockResult(
    val succeeded: Set<String>,
    val failed: Set<String>,
    val failures: Map<String, CommandResult>,
)

/**
 * The batch behind the app-network-block switch: blocks (or lets through again) the selected apps
 * with AppNetworkBlockManager and reports its progress as (done, total).
 */
suspend fun blockNetworkForSelectedApps(
    context: Context,
    blocked: Boolean,
    progress: MutableState<Pair<Int, Int>>,
): NetworkBlockResult =
    AppNetworkBlockManager.setAppNetworkBlock(context, blocked) { current, total -> progress.value = current to total }
