/*
 * Positions children along one axis either from the top or from the bottom, depending on a fixed
 * id. `arrange` writes each child's position into `outPosition` and `toString` returns the
 * matching label.
 */
package unnamed;

public final class VerticalArrangement implements Arrangement {

    public final int id;

    /**
     * Id 1 is the top arrangement.
     */
    public VerticalArrangement() {
        this.id = 1;
    }

    @Override
    public final void arrange(CanvasContext density, int totalSize, int[] size, int[] outPosition) {
        switch (this.id) {
            case 0:
                // The bottom arrangement needs `totalSize` to place children against the far edge;
                // the top arrangement ignores it. Both pass false as their last argument.
                FlowKt.arrangeBottom(totalSize, size, outPosition, false);
                return;
            default:
                FlowKt.arrangeTop(size, outPosition, false);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.id) {
            case 0:
                return "Arrangement#Bottom";
            default:
                return "Arrangement#Top";
        }
    }
}
