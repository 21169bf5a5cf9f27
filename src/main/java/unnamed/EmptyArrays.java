/*
 * Holds a shared zero-length int array in EMPTY, created once in the static initializer.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY;

    static {
        new androidx.collection.MutableIntList(0);
        EMPTY = new int[0];
    }
}
