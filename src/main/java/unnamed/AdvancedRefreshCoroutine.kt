/*
 * Applies a new refresh configuration to the shared AdvancedFeatures.state under its lock, then
 * loads features only on a rising edge. Loading needs all three flags on and at least one that was
 * off before. The lock is released before status verification and before FeatureLoadCoroutine runs
 * on the IO dispatcher, so the slow work never holds it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdvancedRefreshCoroutine(
    private val context: Context
) {
    suspend fun run(newConfig: RefreshConfig) {
        val newActive = newConfig.active
        val newAuth = newConfig.authorized
        val newAccept = newConfig.accepted

        val state = AdvancedFeatures.state
        val shouldLoad: Boolean
        synchronized(state) {
            // A check runs only when all flags are on and at least one of them just turned on
            val activeTurnedOn = newActive && newAuth && !state.active
            val authTurnedOn = newAuth && !state.authorized
            val acceptTurnedOn = newAccept && !state.accepted
            // The stored active flag is only ever raised here, and only together with
            // authorization, so turning it off in a later config leaves it true.
            if (newActive && newAuth) {
                state.active = true
            }
            state.authorized = newAuth
            state.accepted = newAccept
            // Example: stored {active=true, authorized=true, accepted=false} and new config all
            // true gives acceptTurnedOn, so a load runs; repeating the same config finds nothing
            // turned on and skips it.
            shouldLoad = newActive && newAuth && newAccept && (activeTurnedOn || authTurnedOn || acceptTurnedOn)
        }
        if (!shouldLoad) return

        AppLog.info("AdvancedRefresh", "静默校验高级功能状态")
        val appCtx = context.applicationContext
        AdvancedFeatures.verifyStatus(appCtx)
        withContext(Dispatchers.IO) {
            FeatureLoadCoroutine(appCtx).run()
        }
    }
}
