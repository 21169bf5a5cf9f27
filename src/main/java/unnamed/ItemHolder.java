/*
 * Mutable wrapper around a raw ArrayList of items, with no element type.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public ArrayList items;
}
