package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alberia.app.common.PreferencesManager

/**
 * Opens the entry gate once the passcode matched: the verification is remembered in the
 * preferences, so later starts skip the gate, and the screen leaves the gate at once.
 */
class UnlockSession(
    private val context: Context,
    private val verifying: MutableState<Boolean>,
    private val unlocked: MutableState<Boolean>,
) {
    fun unlock() {
        PreferencesManager.setEntryPasscodeVerified(context, true)
        verifying.value = false
        unlocked.value = true
    }
}
