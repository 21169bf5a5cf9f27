/*
 * Layout modifier node that measures its child and lays it out at an animated size. A lookahead
 * pass records the child's measured size in lastTargetSize. The main pass then drives several
 * AnimatedTransition instances toward that target and hands the resulting size, offset, fade and
 * change values to an AnimatedSizeLambda for placement. When enabledFlag reports false, the child
 * is laid out at its own measured size with no animation. reset clears the recorded target, so the
 * next main pass falls back to the fresh measurement.
 */
package unnamed;

public final class AnimatedSizeNode extends BaseModifierNode implements TouchEventSink {
    /**
     * Queried on each non-lookahead measure; a false result skips every animation step below.
     */
    public ActionFunction enabledFlag;
    /**
     * Cached alignment from resolveTargetSize, kept while a transition runs and cleared once the
     * current and target states match.
     */
    public Combiner resolvedSize;
    public PendingParams pendingParams;
    public AnimatedSizeSpec animationConfig;
    /**
     * Packed size with width in the high 32 bits and height in the low 32; it holds the
     * unspecified marker after reset.
     */
    public long lastTargetSize;
    public AnimatedTransition sizeTransition;
    public AnimatedTransition offsetTransition;
    public AnimatedTransition fadeTransition;
    public PreEnterData preEnterData;
    public VisibleData visibleData;
    public EnterExitSpec enterSpec;
    public EnterExitSpec exitSpec;
    public TransitionState transitionState;

    public AnimatedSizeNode(int i) {
        super(i);
    }

    @Override
    public final void reset() {
        // Marks the target size as unspecified
        lastTargetSize = -9223372034707292160L;
    }

    @Override
    public final void onEvent(MeasureScope event) {
        // Dereferences animationConfig, so a null config throws a NullPointerException here.
        this.animationConfig.getClass();
    }

    @Override
    public final MeasureResult measure(MeasureScope2 scope, Measurable measurable, long constraints) {
        // Once the transition has settled, dropping the cache makes the next transition resolve
        // its alignment anew.
        if (this.transitionState.getCurrentState() == this.transitionState.targetState.getValue()) {
            resolvedSize = null;
        } else if (resolvedSize == null) {
            Combiner alignment = resolveTargetSize();
            // A null alignment is replaced by the default combiner, so resolvedSize is non-null
            // whenever the states differ.
            resolvedSize = alignment == null ? Strings.DEFAULT_COMBINER : alignment;
        }

        LayoutDirectionDefault layoutDirection = LayoutDirectionDefault.INSTANCE;
        if (scope.isLookahead()) {
            Placeable placeable = measurable.measure(constraints);
            // Width in the high 32 bits, height in the low 32 bits
            long targetSize = (long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
            lastTargetSize = targetSize;
            // The lookahead layout uses the child's own size, unanimated, and unpacks the same
            // value it just stored.
            return scope.layout((int) (targetSize >> 32), (int) (targetSize & 0xFFFFFFFFL), layoutDirection, new PlacementLambda(placeable, 1));
        }

        boolean enabled = (Boolean) this.enabledFlag.invoke();
        if (!enabled) {
            Placeable placeable = measurable.measure(constraints);
            return scope.layout(placeable.width, placeable.height, layoutDirection, new PlacementLambda(placeable, 2));
        }

        // The pending parameters supply the fades, the enter offset and the pre-enter and visible
        // change data, and these are animated before the node's own transitions.
        PendingParams pending = pendingParams;
        AnimatedTransition enterFade = pending.enterFade;
        AnimatedSizeSpec sizeSpec = pending.sizeSpec;
        AnimatedTransition exitFade = pending.exitFade;
        TransitionState state = pending.state;
        PreEnterData preEnter = pending.preEnterData;
        ChangeHolder enterData = preEnter.changeHolder;
        VisibleData visible = pending.visibleData;
        AnimatedTransition offsetAnim = pending.offsetAnim;

        // When a transition is absent, its state stays null and is passed on to TransitionChanges
        // as null.
        DelegatedState fadeIn = enterFade != null ? enterFade.animate(
                new FadeLambda(preEnter, visible, 0),
                sizeSpec.isAnimated() ? Float.valueOf(sizeSpec.enterAlpha) : null,
                null,
                new FadeEndLambda(preEnter, visible, sizeSpec, 0)
        ) : null;

        DelegatedState fadeOut;
        if (exitFade != null) {
            FadeLambda fl = new FadeLambda(preEnter, visible, 1);
            Float exitAlpha = sizeSpec.isAnimated() ? Float.valueOf(sizeSpec.exitAlpha) : null;
            FloatValue initialAlpha = null;
            if (sizeSpec.isAnimated()) {
                FloatProvider provider = sizeSpec.alphaProvider;
                // A missing provider reads as 0, and a NaN value is also turned into 0 before it
                // is boxed as the initial alpha.
                float raw = provider != null ? provider.get() : 0f;
                initialAlpha = new FloatValue(Float.isNaN(raw) ? 0f : raw);
            }
            fadeOut = exitFade.animate(fl, exitAlpha, initialAlpha, new FadeEndLambda(preEnter, visible, sizeSpec, 1));
        } else {
            fadeOut = null;
        }

        OffsetBox offsetValue;
        // During PreEnter the enter data's offset spec wins; in every other phase the visible
        // data's spec wins, and each side falls back to the other.
        if (state.getCurrentState() == TransitionPhase.PreEnter) {
            OffsetSpec spec = enterData.offsetSpec;
            if (spec == null) {
                spec = visible.changeHolder.offsetSpec;
            }
            offsetValue = spec != null ? OffsetBox.box(spec.value) : null;
        } else {
            OffsetSpec spec = visible.changeHolder.offsetSpec;
            if (spec == null) {
                spec = enterData.offsetSpec;
            }
            offsetValue = spec != null ? OffsetBox.box(spec.value) : null;
        }

        DelegatedState sizeParams = offsetAnim != null ? offsetAnim.animate(
                TypeConverters.INT_OFFSET_CONVERTER,
                sizeSpec.isAnimated() ? OffsetBox.box(sizeSpec.enterOffset) : null,
                null,
                new TransitionChanges(offsetValue, preEnter, visible, sizeSpec)
        ) : null;

        TransitionChanges changes = new TransitionChanges(sizeSpec, fadeIn, fadeOut, sizeParams, 0);
        Placeable placeable = measurable.measure(constraints);
        long full = (long) placeable.width << 32 | placeable.height & 0xFFFFFFFFL;
        // Until a lookahead pass has recorded a size, the target is the size just measured.
        long targetSize = IntSize.isEqual(lastTargetSize, -9223372034707292160L) ? full : lastTargetSize;

        AnimatedTransition localOffsetTransition = this.offsetTransition;
        DelegatedState tracker = localOffsetTransition != null ? localOffsetTransition.animate(
                this.enterSpec,
                null,
                null,
                new OffsetLambda(this, targetSize, 0)
        ) : null;

        // Without this transition the animated size equals the measured size; the constrained
        // result becomes both the layout size and the inner constraints given to the lambda.
        long animatedSize = tracker != null ? ((IntSize) tracker.getValue()).packedValue : full;
        long innerConstraints = ConstraintPacker.constrain(constraints, animatedSize);

        AnimatedTransition localSizeTransition = this.sizeTransition;
        // This transition yields the placement offset; when it is absent the offset is 0.
        long offset = localSizeTransition != null ? ((IntOffset) localSizeTransition.animate(
                TypeConverters.INT_SIZE_CONVERTER, null, null, new OffsetLambda(this, targetSize, 2)
        ).getValue()).packedValue : 0L;

        AnimatedTransition fadeTrans = this.fadeTransition;
        DelegatedState resolvedDelegated;
        if (fadeTrans != null) {
            EnterExitSpec spec = this.exitSpec;
            AnimatedSizeSpec config = this.animationConfig;
            IntOffset initialOffset = config.isAnimated() ? IntOffset.box(config.targetOffset) : null;
            FloatOffset initialVelocity = null;
            if (this.animationConfig.isAnimated()) {
                // Velocity of the packed value 0 is read per axis, and NaN components become 0 in
                // the initial velocity.
                float rawX = Velocity.getX(0L);
                Float boxedX = Float.isNaN(rawX) ? null : rawX;
                float x = boxedX != null ? boxedX : 0f;
                float rawY = Velocity.getY(0L);
                Float boxedY = Float.isNaN(rawY) ? null : rawY;
                float y = boxedY != null ? boxedY : 0f;
                initialVelocity = new FloatOffset(x, y);
            }
            resolvedDelegated = fadeTrans.animate(spec, initialOffset, initialVelocity, new OffsetLambda(this, targetSize, 1));
        } else {
            resolvedDelegated = null;
        }

        // Width and height come from the high and low halves of innerConstraints; the lambda
        // receives the measured size, the target size and the offset to place the child.
        return scope.layout(
                (int) (innerConstraints >> 32),
                (int) (innerConstraints & 0xFFFFFFFFL),
                layoutDirection,
                new AnimatedSizeLambda(this, resolvedDelegated, full, targetSize, innerConstraints, placeable, offset, changes)
        );
    }

    /**
     * Returns the alignment of a ChangeSize. When the states include PreEnter or Visible, the
     * pre-enter change is tried first; otherwise the visible change is tried first. The other side
     * is the fallback, and the result is null if neither side has an alignment.
     */
    public final Combiner resolveTargetSize() {
        ChangeSize c;
        Combiner a;
        if (this.transitionState.getStates().containsAny(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
            c = preEnterData.changeHolder.change;

            if (c != null && (a = c.alignment) != null) {
                return a;
            }
            c = visibleData.changeHolder.change;
            return c != null ? c.alignment : null;
        } else {
            c = visibleData.changeHolder.change;

            if (c != null && (a = c.alignment) != null) {
                return a;
            }
            c = preEnterData.changeHolder.change;
            return c != null ? c.alignment : null;
        }
    }
}
