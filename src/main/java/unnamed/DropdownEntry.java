/*
 * Value holder for a list of items: equals and hashCode depend only on that list, and toString
 * shows enabled and title as fixed values.
 */
package unnamed;

import java.util.ArrayList;

public final class DropdownEntry {

    public ArrayList items;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DropdownEntry) {
                DropdownEntry other = (DropdownEntry) obj;
                if (items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the list's hash with a constant true flag, so two entries with equal
        // lists get equal hashes, which keeps it consistent with equals.
        return ErrorLogger.combineBoolean(items.hashCode() * 31, 31, true);
    }

    @Override
    public final String toString() {
        return "DropdownEntry(items=" + items + ", enabled=true, title=null)";
    }
}
