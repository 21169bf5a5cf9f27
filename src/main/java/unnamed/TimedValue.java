/*
 * Animation value sampled by play time in nanoseconds, with converter and velocity.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.TwoWayConverter;

public interface TimedValue {
   /**
    * Finished once play time reaches the duration: with 300,000,000 ns, 299,999,999 is not
    * finished and 300,000,000 is.
    */
   default boolean isFinishedAt(long playTimeNanos) {
      return playTimeNanos >= this.getDurationNanos();
   }

   boolean hasFiniteDuration();

   Object getValueAt(long playTimeNanos);

   long getDurationNanos();

   TwoWayConverter getSpec();

   Object getInitialValue();

   AnimationVector getVelocityVectorAt(long playTimeNanos);
}
