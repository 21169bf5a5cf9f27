/*
 * Holds a node, a depth, window viewport bounds and layout coordinates, printed by toString under
 * the label ScrollCaptureCandidate.
 */
package unnamed;

public final class yj2 {
    public androidx.compose.ui.semantics.SemanticsNode a;
    public int b;
    public androidx.compose.ui.unit.IntRect c;
    public androidx.compose.ui.layout.LayoutCoordinates d;

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + a + ", depth=" + b + ", viewportBoundsInWindow=" + c + ", coordinates="
                + d + ")";
    }
}
