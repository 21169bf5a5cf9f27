/*
 * Adds a mutable long timestamp field to Objects2.
 */
package unnamed;

public final class TimestampedItem extends Objects2 {
    public long timestamp;
}
