/*
 * Keeps a focused rectangle in view when the scrolling viewport shrinks, and computes how far to
 * scroll to bring requested bounds into view. updateOffset stores the new packed integer size. If
 * the size dropped along the scroll axis, and the focused bounds fit before but would fall outside
 * after the shift, it sets trackingFocus and starts an animation through launchAnimation.
 * calculateAnimationValue chooses the target rectangle from the request queue, or from the focused
 * bounds while tracking, and computeAnchorOffset packs a scroll distance into the axis component.
 * In every method, ordinal 0 reads the low 32 bits with top and bottom, ordinal 1 reads the high
 * 32 bits with left and right, and any other ordinal throws.
 */
package unnamed;

public final class LinearAnimatedNode extends UiNode implements MarkerInterface, LayoutAwareNode {
    public ValueSource3 orientation;
    public ScrollLogic scrollLogic;
    public boolean reverseDirection;
    public Registrar scrollSpec;
    public FocusRequesterProvider focusedBounds;
    public CompletionHandle requestQueue;
    public boolean trackingFocus;
    public long viewportSize;
    public boolean animationRunning;

    /**
     * Bit 1 of i replaces j with the current viewport size, and bit 2 replaces j2 with 0. The
     * result is true when both packed components of the computed offset are within half a pixel of
     * zero, meaning the rect needs no scroll.
     */
    public static final boolean isWithinHalfPixel(LinearAnimatedNode node, Rect2 anchor, long j, long j2, int i) {
        long anchorOffset = node.computeAnchorOffset(anchor, (i & 1) != 0 ? node.currentViewportSize() : j, (i & 2) != 0 ? 0L : j2);
        return Math.abs(Float.intBitsToFloat((int) (anchorOffset >> 32))) <= 0.5f
                && Math.abs(Float.intBitsToFloat((int) (anchorOffset & 4294967295L))) <= 0.5f;
    }

    @Override 
    public final boolean isAnimationEnabled() {
        return false;
    }

    @Override 
    public final void updateOffset(long j) {
        // This reads the size before it is overwritten on the next line, so size holds the
        // previous viewport.
        long size = currentViewportSize();
        this.viewportSize = j;
        int ordinal = this.orientation.ordinal();
        int o;
        if (ordinal != 0) {
            if (ordinal == 1) {
                o = ValueChecks.compare((int) (j >> 32), (int) (size >> 32));
            } else {
                BranchErrors.throwUnsupported();
                return;
            }
        } else {
            o = ValueChecks.compare((int) (j & 4294967295L), (int) (size & 4294967295L));
        }
        // The viewport shrank along the scroll axis
        if (o < 0) {
            // The delta is zero when reverseDirection is set. Otherwise it is the old size minus
            // the new size, placed in the axis component: an old height of 1000 and a new height
            // of 700 give 300 in the low 32 bits.
            long scrollDelta = this.reverseDirection ? 0L : this.orientation == ValueSource3.Vertical ? (((int) (size & 4294967295L)) - ((int) (j & 4294967295L))) & 4294967295L : ((long) (((int) (size >> 32)) - ((int) (j >> 32)))) << 32;
            Rect2 anchor = (Rect2) this.focusedBounds.get();
            // Nothing happens without focused bounds, while an animation runs, or while a previous
            // shrink is still being tracked.
            if (anchor != null && !this.animationRunning && !this.trackingFocus) {
                // The first call checks the rect against the old size with no offset. The second
                // uses the new size, since viewportSize is already updated, shifted by the delta.
                // The animation starts only when the rect was in view and no longer would be.
                if (isWithinHalfPixel(this, anchor, size, 0L, 2) && !isWithinHalfPixel(this, anchor, 0L, scrollDelta, 1)) {
                    this.trackingFocus = true;
                    launchAnimation(scrollDelta);
                }
            }
        }
    }

    public final float calculateAnimationValue(Registrar easing, long j) {
        long size = this.viewportSize;
        ElementVector requests = this.requestQueue.requests;
        // The requests are walked from the last entry backwards.
        int i = requests.size - 1;
        Object[] items = requests.items;
        Rect2 fallback = null;
        Rect2 anchor;
        if (i < items.length) {
            anchor = null;
            for (; i >= 0; i--) {
                Rect2 bounds = (Rect2) ((ScrollRequest) items[i]).boundsSource.get();
                if (bounds != null) {
                    long packedSize = bounds.packedSize();
                    long viewport = CommonUtils.floatPairToRawBits(currentViewportSize());
                    int ordinal = this.orientation.ordinal();
                    int compare;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            BranchErrors.throwUnsupported();
                            return 0.0f;
                        }
                        compare = Float.compare(Float.intBitsToFloat((int) (packedSize >> 32)), Float.intBitsToFloat((int) (viewport >> 32)));
                    } else {
                        compare = Float.compare(Float.intBitsToFloat((int) (packedSize & 4294967295L)), Float.intBitsToFloat((int) (viewport & 4294967295L)));
                    }
                    // Each non-null bounds that fits the viewport along the axis replaces anchor,
                    // so the walk settles on the lowest-index fitting rect before the first one
                    // that is larger. An oversized rect is used only when nothing was chosen
                    // before it.
                    if (compare > 0) {
                        if (anchor == null) {
                            anchor = bounds;
                        }
                        break;
                    }
                    anchor = bounds;
                }
            }
        } else {
            anchor = null;
        }
        // With no usable request, the focused bounds are used only while trackingFocus is set;
        // otherwise the distance is 0.
        if (anchor == null) {
            if (this.trackingFocus) {
                fallback = (Rect2) this.focusedBounds.get();
            }
            if (fallback == null) {
                return 0.0F;
            }
            anchor = fallback;
        }
        long floatPairToRawBits2 = CommonUtils.floatPairToRawBits(size);
        int ordinal2 = this.orientation.ordinal();
        if (ordinal2 != 0) {
            if (ordinal2 == 1) {
                float left = anchor.left;
                // The arguments are the rect's start minus the packed integer offset j, its length
                // along the axis, and the viewport length from viewportSize.
                return easing.calculateDistance(left - ((int) (j >> 32)), anchor.right - left, Float.intBitsToFloat((int) (floatPairToRawBits2 >> 32)));
            }
            BranchErrors.throwUnsupported();
            return 0.0F;
        }
        float top = anchor.top;
        return easing.calculateDistance(top - ((int) (j & 4294967295L)), anchor.bottom - top, Float.intBitsToFloat((int) (floatPairToRawBits2 & 4294967295L)));
    }

    public final long currentViewportSize() {
        long j = this.viewportSize;
        // A viewportSize equal to the -1 sentinel reads as a zero size.
        return PackedSizes.sameValue(j, -1L) ? 0L : j;
    }

    public final void launchAnimation(long j) {
        Registrar interpolation = this.scrollSpec;
        Registrar easing = interpolation == null ? (Registrar) AsnUtil.currentValueOf(this, SharedState.lazyValue) : interpolation;
        // A second launch while one is running throws IllegalStateException.
        if (this.animationRunning) {
            ThrowHelpers.throwIllegalState("launchAnimation called when previous animation was running");
        }
        Registrar current = this.scrollSpec;
        (current == null ? (Registrar) AsnUtil.currentValueOf(this, SharedState.lazyValue) : current).getClass();
        Registrar.defaults.getClass();
        AnimationSpec2 spec = ScrollDefaults.defaultSpec;
        UpdatableAnimation animation = new UpdatableAnimation();
        animation.spec = spec.vectorize(VectorConverters.floatConverter);
        // Long.MIN_VALUE stands for no frame seen yet, and velocity starts at the shared zero
        // vector.
        animation.lastFrameTime = Long.MIN_VALUE;
        animation.lastVelocity = UpdatableAnimation.zeroVelocity;
        TaskScope scope = getNodeScope();
        LaunchMode type = LaunchMode.DEFAULT;
        // The coroutine runs in the node's scope and receives the easing and the packed scroll
        // delta.
        TaskLaunchers.launch(scope, null, new FeatureLoadCoroutine(this, animation, easing, j, null), 1);
    }

    // Packs the scroll distance for the rect into the component of the current orientation
    public final long computeAnchorOffset(Rect2 rect, long j, long j2) {
        // j is a packed integer size; it is converted to a float pair so the viewport length can
        // be read as a float.
        long floatPairToRawBits = CommonUtils.floatPairToRawBits(j);
        int ordinal = this.orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Registrar spec = this.scrollSpec;
                Registrar easing = spec == null ? (Registrar) AsnUtil.currentValueOf(this, SharedState.lazyValue) : spec;
                float left = rect.left;
                return ((long) Float.floatToRawIntBits(easing.calculateDistance(left - ((int) (j2 >> 32)), rect.right - left,
                        Float.intBitsToFloat((int) (floatPairToRawBits >> 32))))) << 32 | (Float.floatToRawIntBits(0.0f) & 4294967295L);
            }
            BranchErrors.throwUnsupported();
            return 0L;
        }
        Registrar spec = this.scrollSpec;
        Registrar easing = spec == null ? (Registrar) AsnUtil.currentValueOf(this, SharedState.lazyValue) : spec;
        float top = rect.top;
        float a = easing.calculateDistance(top - ((int) (j2 & 4294967295L)), rect.bottom - top, Float.intBitsToFloat((int) (floatPairToRawBits & 4294967295L)));
        // The axis that is not scrolled always gets 0.0f, so callers can test both components the
        // same way.
        return ((long) Float.floatToRawIntBits(0.0f)) << 32 | (Float.floatToRawIntBits(a) & 4294967295L);
    }
}
