/*
 * Immutable pair of a slide offset function and a finite animation spec, with value equality over
 * both.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class Slide {
    public final FiniteAnimationSpec animationSpec;
    public final Function1 slideOffset;

    /**
     * Takes slideOffset first and animationSpec second.
     */
    public Slide(Function1 slideOffset, FiniteAnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Slide)) {
            return false;
        }
        Slide slide = (Slide) obj;
        // Offsets are compared first, and a mismatch returns before the spec is checked.
        if (!ObjectUtils.areEqual(this.slideOffset, slide.slideOffset)) {
            return false;
        }
        return ObjectUtils.areEqual(this.animationSpec, slide.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so hashing needs both to be non-null; the offset's hash is
        // multiplied by 31 before the spec's hash is added.
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ')';
    }
}
