package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A bottom tab of the main screen: its route, its icon and the string resource of its label.
 */
public abstract class SettingsTab {
    public final String route;
    public final ImageVector icon;
    public final int titleRes;

    public SettingsTab(String route, ImageVector icon, int titleRes) {
        this.route = route;
        this.icon = icon;
        this.titleRes = titleRes;
    }
}
