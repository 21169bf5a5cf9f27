/*
 * A ValueRecord that also carries a mutable long timestamp.
 */
package unnamed;

public final class TimedState extends ValueRecord {
    public long timestamp;
}
