package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Mutable slider segment spanning start to end, with its job, animatable, click action and
 * selected and enabled flags.
 */
public final class SliderSegment {

    public Job state;
    public Animatable tooltip;
    public Function0 onClick;
    public float start;
    public float end;
    public boolean selected;
    public boolean enabled;

    /**
     * Half-open range test: start is included and end excluded; for example, start 0 and end 10
     * contain 0 but not 10.
     */
    public final boolean contains(float f) {
        if (f >= start) {
            return f < end;
        }
        return false;
    }
}
