package unnamed

import android.content.Context

/**
 * The applied game-assistant background as kept in the "advanced_settings" preferences (the same
 * keys as ComposeHelpersKt.saveGameAssistantSettings): applied flag, style, and the folders written.
 */
object StyledBitmapState {
    /** A null style removes its key; the target sets are kept only while applied and non-empty. */
    fun saveAppliedState(context: Context, applied: Boolean, style: String?, targetIds: Set<String>, targetPaths: Set<String>) {
        val editor = context.getSharedPreferences("advanced_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("game_assistant_background_applied", applied)
        if (style == null) editor.remove("game_assistant_background_style") else editor.putString("game_assistant_background_style", style)
        if (!applied || targetIds.isEmpty()) {
            editor.remove("game_assistant_background_target_ids")
        } else {
            editor.putStringSet("game_assistant_background_target_ids", targetIds)
        }
        if (!applied || targetPaths.isEmpty()) {
            editor.remove("game_assistant_background_target_paths")
        } else {
            editor.putStringSet("game_assistant_background_target_paths", targetPaths)
        }
        editor.apply()
    }
}
