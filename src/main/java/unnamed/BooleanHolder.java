/*
 * Wraps a single boolean in an immutable object so it can be passed around as a reference.
 */
package unnamed;

public final class BooleanHolder {
    public final boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
