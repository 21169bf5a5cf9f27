/*
 * Mutable pair of a name and a raw ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public String name;
    public ArrayList items;
}
