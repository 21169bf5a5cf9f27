/*
 * Source of a timestamp and shared events; emit writes to an EventSink.
 */
package unnamed;

public abstract class ValueSource2 {
   public abstract long getTimestamp();

   public abstract SharedEvents getEvents();

   public abstract void emit(EventSink sink);
}
