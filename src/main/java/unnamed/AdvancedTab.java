/*
 * Defines the advanced settings tab and a shared ADVANCED instance built from its key, icon and
 * title string resource.
 */
package unnamed;

import com.alberia.app.R;

public final class AdvancedTab extends SettingsTab {

    public static final AdvancedTab ADVANCED = new AdvancedTab("advanced", TabIcons.advanced(), R.string.advanced_tab);

    public AdvancedTab(String str, androidx.compose.ui.graphics.vector.ImageVector tabIcon, int i) {
        super(str, tabIcon, i);
    }
}
