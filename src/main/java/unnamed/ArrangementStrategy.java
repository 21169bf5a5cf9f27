/*
 * Contract for laying children out on a main and a cross axis: measure fills sizes using spacing,
 * place positions them, and packSize packs two sizes into one long.
 */
package unnamed;

public interface ArrangementStrategy {
    MeasureResult measure(LayoutPlaceable[] placeables, ConstraintsReceiver dim, int[] sizes, int mainAxisSpacing, int crossAxisSpacing);

    void place(int totalSize, int[] sizes, int[] crossPositions, ConstraintsReceiver dim);

    int getMainSize(LayoutPlaceable placeable);

    int getCrossSize(LayoutPlaceable placeable);

    long packSize(int mainSize, int crossSize, int containerMainSize, boolean reverse);
}
