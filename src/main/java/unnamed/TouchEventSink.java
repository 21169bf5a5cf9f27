/*
 * Supplies empty defaults for the tick and event callbacks, so implementers override only what
 * they need.
 */
package unnamed;

public interface TouchEventSink extends TouchListener, ValueSource {
    @Override
    default void onTick(long value) {
    }

    default void onEvent(Request response) {
    }
}
