package unnamed;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

// Subtracts 30% of maxDrift from the offset, or only what is left up to maxDrift
// when the distance is already past 70% of it.
public final class DeadZoneCalculator implements BringIntoViewSpec {

    @Override
    public final float calculateScrollDistance(float offset, float drift, float maxDrift) {
        float distance = Math.abs(drift + offset - offset);
        float adjusted = 0.3f * maxDrift - 0.0f * distance;
        boolean insideThreshold = false;
        if (distance <= maxDrift) {
            insideThreshold = true;
        }
        // Example with maxDrift 10: adjusted is 3. At distance 5 the offset drops by 3. At
        // distance 8, past 10 - 3 = 7, it drops by 10 - 8 = 2.
        float toSubtract = insideThreshold && maxDrift - adjusted < distance ? maxDrift - distance : adjusted;
        return offset - toSubtract;
    }
}
