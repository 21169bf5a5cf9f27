/*
 * Groups a Placeable with four padding values and a long timestamp in public mutable fields.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class LayoutBounds {
    public Placeable placeable;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public long timestamp;
}
