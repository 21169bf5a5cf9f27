/*
 * Lazily creates and caches Android EdgeEffect objects, one per slot. Each is tinted with color
 * and sized from the packed edgeSize. Each getter returns its cached effect, or builds one through
 * createEffect on first use and stores it. context and color are read at creation time, so they
 * must be set before the first getter call. isAnimating and hasDistance are status checks that
 * accept null.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.gestures.Orientation;
import android.widget.EdgeEffect;

public final class EdgeEffectHolder {
    public Context context;
    public int color;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;

    public long edgeSize;
    public EdgeEffect horizontalEffect;
    public EdgeEffect verticalEffect;
    public EdgeEffect endEffect;
    public EdgeEffect startEffect;

    public final EdgeEffect createEffect(Orientation source) {
        EdgeEffect effect;
        // The constructor that takes an attribute set is tried first. If it throws anything, the
        // single-argument constructor is used instead.
        try {
            effect = new EdgeEffect(context, null);
        } catch (Throwable ignored) {
            effect = new EdgeEffect(context);
        }

        effect.setColor(color);

        // A zero edgeSize skips setSize, and the effect keeps its own default size.
        if (!ObjectUtils.areEqual(edgeSize, 0L)) {
            // The packed size holds width in the high and height in the low 32 bits.
            if (source == Orientation.Vertical) {
                effect.setSize((int) (edgeSize >> 32), (int) (edgeSize & 0xFFFFFFFFL));
            } else {
                // Horizontal effects swap the two halves. For example, edgeSize packing 300 and
                // 200 gives setSize(300, 200) for vertical effects and setSize(200, 300) here.
                effect.setSize((int) (edgeSize & 0xFFFFFFFFL), (int) (edgeSize >> 32));
            }

        }
        return effect;
    }

    public final EdgeEffect getVerticalEffect() {
        EdgeEffect effect = this.verticalEffect;
        if (effect == null) {
            effect = createEffect(Orientation.Vertical);
            this.verticalEffect = effect;
        }
        return effect;
    }

    public final EdgeEffect getHorizontalEffect() {
        EdgeEffect effect = this.horizontalEffect;
        if (effect == null) {
            effect = createEffect(Orientation.Horizontal);
            this.horizontalEffect = effect;
        }
        return effect;
    }

    /**
     * The end and start getters keep caches separate from getHorizontalEffect and
     * getVerticalEffect, so one orientation can have two independent effects at once.
     */
    public final EdgeEffect getEndHorizontalEffect() {
        EdgeEffect effect = this.endEffect;
        if (effect == null) {
            effect = createEffect(Orientation.Horizontal);
            this.endEffect = effect;
        }
        return effect;
    }

    public final EdgeEffect getStartVerticalEffect() {
        EdgeEffect effect = this.startEffect;
        if (effect == null) {
            effect = createEffect(Orientation.Vertical);
            this.startEffect = effect;
        }
        return effect;
    }



    public static boolean isAnimating(EdgeEffect effect) {
        // A non-null effect whose isFinished is false is still running.
        return effect != null && !effect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect effect) {
        if (effect == null) return false;
        // Any Throwable raised by getDistance is reported as no distance rather than passed on.
        try {
            return effect.getDistance() != 0f;
        } catch (Throwable t) {
            return false;
        }
    }
}
