/*
 * Wraps the shared ShizukuManager instance. launchActivation starts a named coroutine that
 * requests permission with the action's prompt and then runs onResult. awaitStatus requests
 * permission directly and returns its Result.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

object ShizukuHelper {
    val shizukuManager = ShizukuManager.getInstance()

    fun launchActivation(
        context: Context,
        scope: CoroutineScope,
        action: ActionFunction,
        onResult: ActionFunction
    ) {
        scope.launchNamed("Shizuku激活") {
            shizukuManager.requestPermission(context, action.prompt)

            // The permission result is discarded, so onResult runs once requestPermission returns,
            // whatever the outcome.
            onResult.action()
        }
    }

    suspend fun awaitStatus(context: Context, allowPrompt: Boolean): Result<Any?> =
        shizukuManager.requestPermission(context, allowPrompt)
}
