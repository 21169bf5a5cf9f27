/*
 * Value object for a size-change animation, made of an alignment, a size function, a finite
 * animation spec and a clip flag. Equality and hashing cover all four fields.
 */
package unnamed;

public final class ChangeSize {
    public final Combiner alignment;
    public final kotlin.jvm.functions.Function1 size;
    public final androidx.compose.animation.core.FiniteAnimationSpec animationSpec;
    public final boolean clip;

    public ChangeSize(Combiner alignment, kotlin.jvm.functions.Function1 size, androidx.compose.animation.core.FiniteAnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSize)) {
            return false;
        }
        ChangeSize animationModifierKey = (ChangeSize) obj;
        // The three reference fields are compared through ObjectUtils.areEqual, and the clip flag
        // is compared with ==.
        if (!ObjectUtils.areEqual(this.alignment, animationModifierKey.alignment) || !ObjectUtils.areEqual(this.size, animationModifierKey.size) || !ObjectUtils.areEqual(this.animationSpec, animationModifierKey.animationSpec)) {
            return false;
        }
        return this.clip == animationModifierKey.clip;
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on alignment, size and animationSpec directly, so all three must
        // be non-null. The hash is ((alignment*31 + size)*31 + animationSpec)*31 plus the hash of
        // clip.
        return Boolean.hashCode(this.clip) + (((((this.alignment.hashCode() * 31) + this.size.hashCode()) * 31) + this.animationSpec.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }

}
