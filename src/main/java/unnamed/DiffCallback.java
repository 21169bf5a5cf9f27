/*
 * Two-part callback: a sameness test for two objects and an ItemUpdate receiver.
 */
package unnamed;

public interface DiffCallback {
    boolean areContentsSame(Object first, Object second);

    void onUpdate(ItemUpdate update);
}
