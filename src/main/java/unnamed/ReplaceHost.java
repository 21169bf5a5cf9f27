package unnamed;

import androidx.navigation.NavHostController;

/**
 * The app's handle on a NavHost's controller. Feature entries (TileActionRunner) open the route
 * named by their feature id; back actions return to the page below, "main" for the Tools tab.
 */
public final class ReplaceHost {
    public final NavHostController navController;

    public ReplaceHost(NavHostController navController) {
        this.navController = navController;
    }

    /** Opens the route whose name is the feature id. */
    public static void enableFeature(ReplaceHost host, String featureId) {
        host.navController.navigate(featureId);
    }

    /** Back: pops the current route; false when nothing is left to pop. */
    public boolean applyDefaults() {
        return navController.popBackStack();
    }

    /** Leaves the current page once its work is done, as the up action does. */
    public boolean complete() {
        return navController.navigateUp();
    }
}
