/*
 * Clears every held registry and then empties the map when onCleared runs; toString lists the keys
 * in insertion order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ViewModelStoreHolder extends BaseViewModel {

    public static final IndexedFactory DEFAULT_CACHE = new IndexedFactory(2);

    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    @Override
    public final void onCleared() {
        Iterator it = viewModelStores.values().iterator();
        while (it.hasNext()) ((ViewModelRegistry) it.next()).clearAll();
        viewModelStores.clear();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavControllerViewModel{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("} ViewModelStores (");
        Iterator it = viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            // Keys must be Strings, since the cast fails for any other key; output looks like
            // NavControllerViewModel{1a2b3c} ViewModelStores (a, b).
            sb.append((String) it.next());
            if (it.hasNext()) sb.append(", ");
        }
        sb.append(')');
        return sb.toString();
    }
}
