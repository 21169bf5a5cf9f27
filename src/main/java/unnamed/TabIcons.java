package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons of the main screen's tabs, taken from the Material icon set.
 */
public final class TabIcons {
    private TabIcons() {
    }

    /** The advanced tab shows the filled settings gear. */
    public static ImageVector advanced() {
        return SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }
}
