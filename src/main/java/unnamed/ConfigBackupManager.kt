package unnamed

import android.content.Context
import com.alberia.app.utils.AdvancedFeatureStateManager

/**
 * Tells whether a network block that rests on the firewall chain 3 is still on, so that the chain
 * is only switched off when nothing needs it: the app network block or the system-update block.
 */
object ConfigBackupManager {
    fun hasActiveBlocks(context: Context): Boolean =
        AppNetworkBlockManager.isEnabled(context) || AdvancedFeatureStateManager.getSystemUpdateBlockState(context)
}
