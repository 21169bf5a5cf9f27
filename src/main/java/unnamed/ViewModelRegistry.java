/*
 * Holds view models keyed in insertion order and clears them all in one call.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

import androidx.lifecycle.ViewModel;

public final class ViewModelRegistry {
    public final LinkedHashMap viewModels = new LinkedHashMap<>();

    public final void clearAll() {
        LinkedHashMap linkedHashMap = this.viewModels;
        // Each view model is cleared in insertion order before the map is emptied, so the registry
        // is empty afterwards.
        for (ViewModel viewModel : (Collection<ViewModel>) linkedHashMap.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
        linkedHashMap.clear();
    }
}
