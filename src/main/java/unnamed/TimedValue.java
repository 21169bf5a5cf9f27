package unnamed;

public interface TimedValue {
   /**
    * Finish is inclusive: duration 500 and play time 500 gives true.
    */
   default boolean isFinishedAt(long playTimeNanos) {
      return playTimeNanos >= this.getDurationNanos();
   }

   boolean hasFiniteDuration();

   Object getValueAt(long playTimeNanos);

   long getDurationNanos();

   CallbackPair getSpec();

   Object getInitialValue();

   ProbeValue getVelocityVectorAt(long playTimeNanos);
}
