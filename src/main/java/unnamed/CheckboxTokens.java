/*
 * Holds the checkbox's fixed drawing and animation constants and two routines that use them.
 * drawCheckmark draws a two-segment check path, cut off at a given fraction of its length.
 * Checkbox takes the checkbox state and the caller's change and default bits, and runs three float
 * animations off one transition of that state. It also remembers helper objects and emits a single
 * layout node whose modifier chain draws the box through a remembered drawer. Checkbox reads
 * remembered values positionally, one rememberedValue call per slot, so the order of those calls
 * must stay the same on every pass.
 */
package unnamed;

/**
 * Declared abstract and has only static members, so it is used without instances; every constant
 * is assigned exactly once in the static block below.
 */
public abstract class CheckboxTokens {
    public static final float boxCornerRadius;
    /**
     * The three checkmark points are packed as described in the static block, but drawCheckmark
     * reads its points from the geometry argument rather than from these fields.
     */
    public static final long checkmarkStart;
    public static final long checkmarkMiddle;
    public static final long checkmarkEnd;
    public static final float checkedFraction;
    public static final float checkmarkFraction;
    public static final float checkmarkStrokeWidth;
    public static final float dragFraction;
    public static final float focusRingWidth;
    public static final float hoverFraction;
    public static final float indeterminateFraction;
    public static final float pressedFraction;
    public static final float strokeFraction;
    public static final float uncheckedFraction;

    public static final int animationDuration;
    public static final AnimationSpec defaultEasing;
    public static final float animationScale;

    public static final Shape defaultSpec;

    static {
        boxCornerRadius = 0.125F;
        checkedFraction = 0.75F;
        checkmarkFraction = 0.16666667F;
        checkmarkStrokeWidth = 0.15833333F;
        dragFraction = 0.68333334F;
        focusRingWidth = 0.13333334F;
        hoverFraction = 0.054166663F;
        indeterminateFraction = 0.0575F;
        // 两个 float 坐标打包成一个 long（高 32 位为 x，低 32 位为 y）
        checkmarkStart = (long) Float.floatToRawIntBits(0.3118125F) << 32 | Float.floatToRawIntBits(0.49556252F) & 0xffffffffL;
        checkmarkMiddle = (long) Float.floatToRawIntBits(0.45129168F) << 32 | Float.floatToRawIntBits(0.63764584F) & 0xffffffffL;
        checkmarkEnd = (long) Float.floatToRawIntBits(0.72985417F) << 32 | Float.floatToRawIntBits(0.35385418F) & 0xffffffffL;
        pressedFraction = 0.29166666F;
        strokeFraction = 0.41666666F;
        uncheckedFraction = 0.06666667F;
        // Four-float easing spec; Checkbox passes it as the easing of the checkmark tween.
        defaultEasing = new AnimationSpec(0.3F, 0.0F, 0.1F, 1.0F);
        animationScale = 1.08F;
        animationDuration = 150;
        // Shape that Checkbox clips the box and its indication to.
        defaultSpec = ShapeFactory.rounded(5.3333335F);
    }

    /**
     * Draws the polyline start, middle, end only up to fraction of geometry.totalLength,
     * rebuilding drawnPath each call. Example: totalLength 10, firstLength 4, secondLength 6. A
     * fraction of 0.3 gives 3, which falls inside the first segment, so the line stops 3/4 of the
     * way to middle. A fraction of 0.8 gives 8, so the first segment is full and the second runs
     * (8-4)/6 ≈ 0.67 of the way toward end.
     */
    public static void drawCheckmark(DrawScope drawScope, long color, float fraction, DrawPath drawnPath, CheckmarkGeometry geometry, StrokeStyle pathEffect) {
        float totalLength = geometry.totalLength;
        long end = geometry.end;
        float firstLength = geometry.firstLength;
        long start = geometry.start;
        long middle = geometry.middle;
        float drawnLength = totalLength * fraction;
        // A zero or negative fraction, or a zero total length, returns before touching drawnPath,
        // so nothing is drawn.
        if (drawnLength <= 0.0f) {
            return;
        }
        // Reset clears segments left from any earlier call, since a caller may hand in the same
        // path object each time; without it old lines would pile up.
        drawnPath.reset();
        drawnPath.moveTo(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)));
        // The <= sends a length exactly equal to firstLength through this branch, ending on
        // middle. A firstLength of 0 never reaches the division here, because drawnLength is
        // already positive and so takes the else branch.
        if (drawnLength <= firstLength) {
            // 只画第一段的一部分
            float progress = drawnLength / firstLength;
            float startX = Float.intBitsToFloat((int) (start >> 32));
            // Linear interpolation: x = startX + (middleX - startX) * progress; y is computed the
            // same way on the next line.
            float x = ((Float.intBitsToFloat((int) (middle >> 32)) - Float.intBitsToFloat((int) (start >> 32))) * progress) + startX;
            float startY = Float.intBitsToFloat((int) (start & 4294967295L));
            drawnPath.lineTo(x, ((Float.intBitsToFloat((int) (middle & 4294967295L)) - Float.intBitsToFloat((int) (start & 4294967295L))) * progress) + startY);
        } else {
            // 第一段画满，第二段按剩余长度画
            drawnPath.lineTo(Float.intBitsToFloat((int) (middle >> 32)), Float.intBitsToFloat((int) (middle & 4294967295L)));
            float progress = (drawnLength - firstLength) / geometry.secondLength;
            // Clamping keeps the line from running past end when fraction exceeds 1. The first
            // branch needs no clamp, because it only runs while drawnLength is at most
            // firstLength.
            if (progress > 1.0f) {
                progress = 1.0f;
            }
            float middleX = Float.intBitsToFloat((int) (middle >> 32));
            float x = ((Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (middle >> 32))) * progress) + middleX;
            float middleY = Float.intBitsToFloat((int) (middle & 4294967295L));
            drawnPath.lineTo(x, ((Float.intBitsToFloat((int) (end & 4294967295L)) - Float.intBitsToFloat((int) (middle & 4294967295L))) * progress) + middleY);
        }
        DrawScope.drawPath(drawScope, drawnPath, color, 0.0f, pathEffect, 52);
    }

    /**
     * Renders one checkbox. i carries the caller's change bits and defaultIndex marks parameters
     * left at their defaults: 4 for the modifier and 8 for the colors. A null actionFunction gives
     * a box with semantics only and no click handling.
     */
    public static final void Checkbox(CheckboxState state, ActionFunction actionFunction, ComposeModifierChain modifier, CheckboxColors checkboxColors, boolean enabled, ComposeContext render, int i, int defaultIndex) {
        Integer zero = 0;
        Composer composer = (Composer) render;
        composer.startRestartGroup(-2025687828);
        // dirty packs change bits per parameter. The state ordinal adds 4 when changed and 2 when
        // not, and actionFunction adds 32 or 16; i's bits are merged in unchanged.
        int dirty = (composer.changedInt(state.ordinal()) ? 4 : 2) | i | (composer.changedInstance(actionFunction) ? 32 : 16);
        int modifierDefault = defaultIndex & 4;
        ComposeModifierChain modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((i & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= composer.changedObject(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int colorsDirty;
        CheckboxColors checkboxColors2;
        // Defaulted colors always add 1024; passed colors add 2048 when changed and 1024 when not.
        if ((defaultIndex & 8) == 0) {
            checkboxColors2 = checkboxColors;
            if (composer.changedObject(checkboxColors)) {
                colorsDirty = 2048;
            } else {
                colorsDirty = 1024;
            }
        } else {
            checkboxColors2 = checkboxColors;
            colorsDirty = 1024;
        }
        dirty |= colorsDirty;
        // enabled is compared only when i has no bits in 0x6000; a change adds 16384, which the
        // semantics branch tests later through dirty & 0xe000.
        if ((i & 0x6000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 16384 : 8192;
        }
        // 9362 is 0x2492, so the body is skipped only when the masked bits read exactly the "not
        // changed" values (state 2, action 16, modifier 128, colors 1024, enabled 8192) with bit 1
        // clear. When skipped, the else branch jumps over the whole group.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // With bit 1 in i and the composer's defaults still valid, defaults are not recomputed
            // and the passed values stand. The colors bits are still cleared when colors are
            // defaulted, as in the other branch.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = (defaultIndex & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = emptyModifier;
                }
                if ((defaultIndex & 8) != 0) {
                    checkboxColors2 = ObjectUtils.defaultColors(composer);
                    // Clearing 0x1c00 drops the colors change bits, because the value now comes
                    // from the composer rather than from the caller.
                    dirty &= ~0x1c00;
                }
            }
            composer.endDefaults();
            // The callback and the consumed toggle feedback are kept in remembered holders. The
            // click action built later stores these holders, not the raw values.
            MutableValue onClickState = StateFactory.rememberUpdated(actionFunction, composer);
            MutableValue feedbackState = StateFactory.rememberUpdated((ToggleFeedback) composer.consume(CompositionLocals.toggleFeedback), composer);
            int stateDirty = dirty & 0xe;
            // One transition keyed on state drives all three animations; it receives the state's
            // change bits with 0x30 added.
            Transition transition = Objects2.updateTransition(state, "CheckboxTransition", composer, stateDirty | 0x30);
            TransitionSpecFactory fillSpec = new TransitionSpecFactory(0);
            VectorConverter converter = Converters.floatConverter;
            boolean seeking = transition.isSeeking();
            EmptyMarker emptyMarker = CompositionEmpty.marker;

            // 读取过渡的当前状态（不触发读观察）
            Object current;
            if (!seeking) {
                composer.startReplaceGroup(1666573488);
                boolean changed = composer.changedObject(transition);
                current = composer.rememberedValue();
                if (changed || current == emptyMarker) {
                    Snapshot snapshot = Objects2.currentSnapshot();
                    ComposableSlot readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // The snapshot is entered without its read observer, so reading the current
                    // state is not tracked. The finally block restores the observer even if
                    // currentState throws. The value is cached until the transition object
                    // changes.
                    Snapshot previous = Objects2.enterWithoutObserver(snapshot);
                    try {
                        current = transition.currentState();
                    } finally {
                        Objects2.restore(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(current);
                }
                composer.end(false);
            } else {
                // While seeking, the current state is read directly on every pass and nothing is
                // remembered.
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                current = transition.currentState();
            }
            CheckboxState currentState = (CheckboxState) current;
            composer.startReplaceGroup(-829005744);
            CheckboxState off = CheckboxState.Off;
            // Fill target: 1 for any state other than Off and 0 for Off, so Indeterminate also
            // fills.
            float fillStart = currentState != off ? 1.0F : 0.0F;
            composer.end(false);
            Float fillFrom = fillStart;
            boolean targetChanged = composer.changedObject(transition);
            Object targetValue = composer.rememberedValue();
            // Derived state that reads the transition's target; it is rebuilt only when the
            // transition object changes, and the segment reader below follows the same rule.
            if (targetChanged || targetValue == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(0);
                reader.transition = transition;
                targetValue = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(targetValue);
            }
            CheckboxState targetState = (CheckboxState) ((ReadableState) targetValue).getValue();
            composer.startReplaceGroup(-829005744);
            float fillEnd = targetState != off ? 1.0F : 0.0F;
            composer.end(false);
            Float fillTo = fillEnd;
            boolean segmentChanged = composer.changedObject(transition);
            Object segmentValue = composer.rememberedValue();
            if (segmentChanged || segmentValue == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(1);
                reader.transition = transition;
                segmentValue = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(segmentValue);
            }
            // Animates between fillFrom and fillTo, using the spec fillSpec creates for the
            // current segment and the float converter.
            TransitionAnimation fillAnimation = Objects2.animateValue(transition, fillFrom, fillTo, (AnimSpec) fillSpec.create(((ReadableState) segmentValue).getValue(), composer, zero), converter, composer);

            // This block repeats the cached, observer-free current-state read above; the three
            // copies must stay in step if one is changed.
            Object current2;
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean changed = composer.changedObject(transition);
                current2 = composer.rememberedValue();
                if (changed || current2 == emptyMarker) {
                    Snapshot snapshot = Objects2.currentSnapshot();
                    ComposableSlot readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Objects2.enterWithoutObserver(snapshot);
                    try {
                        current2 = transition.currentState();
                    } finally {
                        Objects2.restore(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(current2);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                current2 = transition.currentState();
            }
            CheckboxState currentState2 = (CheckboxState) current2;
            composer.startReplaceGroup(1953844413);
            CheckboxState on = CheckboxState.On;
            // Checkmark target is 1 only for On; Off and Indeterminate both give 0.
            float checkStart = currentState2 == on ? 1.0F : 0.0F;
            composer.end(false);
            Float checkFrom = checkStart;
            boolean targetChanged2 = composer.changedObject(transition);
            Object targetValue2 = composer.rememberedValue();
            if (targetChanged2 || targetValue2 == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(2);
                reader.transition = transition;
                targetValue2 = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(targetValue2);
            }
            CheckboxState targetState2 = (CheckboxState) ((ReadableState) targetValue2).getValue();
            composer.startReplaceGroup(1953844413);
            float checkEnd = targetState2 == on ? 1.0F : 0.0F;
            composer.end(false);
            Float checkTo = checkEnd;
            boolean segmentChanged2 = composer.changedObject(transition);
            Object segmentValue2 = composer.rememberedValue();
            if (segmentChanged2 || segmentValue2 == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(3);
                reader.transition = transition;
                segmentValue2 = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(segmentValue2);
            }
            ((ReadableState) segmentValue2).getValue();
            composer.startReplaceGroup(755733437);
            // The checkmark uses a fixed tween of 300 with defaultEasing instead of a spec created
            // from the segment.
            TweenSpec checkSpec = AnimationSpecs2.tween(300, CheckboxTokens.defaultEasing, 2);
            composer.end(false);
            TransitionAnimation checkAnimation = Objects2.animateValue(transition, checkFrom, checkTo, checkSpec, converter, composer);
            TransitionSpecFactory indeterminateSpec = new TransitionSpecFactory(1);

            Object current3;
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean changed = composer.changedObject(transition);
                current3 = composer.rememberedValue();
                if (changed || current3 == emptyMarker) {
                    Snapshot snapshot = Objects2.currentSnapshot();
                    ComposableSlot readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = Objects2.enterWithoutObserver(snapshot);
                    try {
                        current3 = transition.currentState();
                    } finally {
                        Objects2.restore(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(current3);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1666827533);
                composer.end(false);
                current3 = transition.currentState();
            }
            CheckboxState currentState3 = (CheckboxState) current3;
            composer.startReplaceGroup(-1655688750);
            CheckboxState indeterminate = CheckboxState.Indeterminate;
            // Indeterminate target is 1 only for Indeterminate.
            float indeterminateStart = currentState3 == indeterminate ? 1.0F : 0.0F;
            composer.end(false);
            Float indeterminateFrom = indeterminateStart;
            boolean targetChanged3 = composer.changedObject(transition);
            Object targetValue3 = composer.rememberedValue();
            if (targetChanged3 || targetValue3 == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(4);
                reader.transition = transition;
                targetValue3 = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(targetValue3);
            }
            CheckboxState targetState3 = (CheckboxState) ((ReadableState) targetValue3).getValue();
            composer.startReplaceGroup(-1655688750);
            float indeterminateEnd = targetState3 == indeterminate ? 1.0F : 0.0F;
            composer.end(false);
            Float indeterminateTo = indeterminateEnd;
            boolean segmentChanged3 = composer.changedObject(transition);
            Object segmentValue3 = composer.rememberedValue();
            if (segmentChanged3 || segmentValue3 == emptyMarker) {
                TransitionStateReader reader = new TransitionStateReader(5);
                reader.transition = transition;
                segmentValue3 = DerivedStates.derivedOf(reader);
                composer.updateRememberedValue(segmentValue3);
            }
            TransitionAnimation indeterminateAnimation = Objects2.animateValue(transition, indeterminateFrom, indeterminateTo, (AnimSpec) indeterminateSpec.create(((ReadableState) segmentValue3).getValue(), composer, zero), converter, composer);

            // The scale animatable is created once at 1.0, and the firstRun flag is created once
            // as TRUE.
            Object scaleValue = composer.rememberedValue();
            if (scaleValue == emptyMarker) {
                scaleValue = ComposeSpacer.animatable(1.0F);
                composer.updateRememberedValue(scaleValue);
            }
            Animatable scale = (Animatable) scaleValue;
            Object firstRunValue = composer.rememberedValue();
            if (firstRunValue == emptyMarker) {
                firstRunValue = StateFactory.mutableOf(Boolean.TRUE);
                composer.updateRememberedValue(firstRunValue);
            }
            MutableValue firstRun = (MutableValue) firstRunValue;
            boolean scaleChanged = composer.changedInstance(scale);
            Object effect = composer.rememberedValue();
            // The effect block capturing scale and firstRun is rebuilt only when the scale
            // instance changes; it is passed to observeOne together with state.
            if (scaleChanged || effect == emptyMarker) {
                effect = new ValueVarOfProperty(scale, firstRun, null, 15);
                composer.updateRememberedValue(effect);
            }
            WallpaperUi.observeOne(composer, (SuspendBlock) effect, state);
            long boxColor;
            // Each of the three colors picks its enabled or disabled variant from the same flag.
            if (enabled) {
                boxColor = checkboxColors2.enabledBoxColor;
            } else {
                boxColor = checkboxColors2.disabledBoxColor;
            }
            long borderColor = enabled ? checkboxColors2.enabledBorderColor : checkboxColors2.disabledBorderColor;
            long checkmarkColor;
            if (enabled) {
                checkmarkColor = checkboxColors2.enabledCheckmarkColor;
            } else {
                checkmarkColor = checkboxColors2.disabledCheckmarkColor;
            }
            // The path is created once and passed to the drawer, so a single path object serves
            // every draw.
            Object pathValue = composer.rememberedValue();
            if (pathValue == emptyMarker) {
                pathValue = PathFactory.create();
                composer.updateRememberedValue(pathValue);
            }
            DrawPath path = (DrawPath) pathValue;
            Object indicationValue = composer.rememberedValue();
            if (indicationValue == emptyMarker) {
                // The indication is created once with fixed values and is not rebuilt when enabled
                // or the colors change.
                indicationValue = new RippleIndication(0.85F, AnimationSpecs2.spring(0.99F, 986.96F, null, 4));
                composer.updateRememberedValue(indicationValue);
            }
            RippleIndication indication = (RippleIndication) indicationValue;
            ComposeModifierChain toggleModifier;
            if (actionFunction != null) {
                composer.startReplaceGroup(1322404389);
                Role role = Role.of(1);
                // stateDirty == 4 is the "state changed" case from the top. The action is rebuilt
                // then, or when either holder object changes, and it captures the holders and
                // state but not enabled.
                boolean clickChanged = stateDirty == 4 | (composer.changedObject(onClickState) | composer.changedObject(feedbackState));
                Object clickValue = composer.rememberedValue();
                if (clickChanged || clickValue == emptyMarker) {
                    ToggleClickAction clickAction = new ToggleClickAction(4);
                    clickValue = clickAction;
                    clickAction.onClickState = onClickState;
                    clickAction.state = state;
                    clickAction.feedbackState = feedbackState;
                    composer.updateRememberedValue(clickValue);
                }
                toggleModifier = Delay.triStateToggleable(state, enabled, role, (ActionFunction) clickValue);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1323021630);
                // Without a click action, only semantics are set. They are rebuilt when state
                // changed (4) or when enabled changed ((dirty & 0xe000) == 16384).
                int semanticsChanged = (stateDirty == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
                Object semanticsValue = composer.rememberedValue();
                if (semanticsChanged != 0 || semanticsValue == emptyMarker) {
                    StateSemantics semanticsAction = new StateSemantics(2);
                    semanticsValue = semanticsAction;
                    semanticsAction.state = state;
                    semanticsAction.enabled = enabled;
                    composer.updateRememberedValue(semanticsValue);
                }
                toggleModifier = SemanticsModifiers.semantics(emptyModifier, false, (ComposableSlot) semanticsValue);
                composer.end(false);
            }
            // Sizing wraps the caller's modifier (or the empty one) with wrapContent and
            // requiredSize; the interaction source is created once.
            ComposeModifierChain sizedModifier = SizeModifiers.requiredSize(SizeModifiers.wrapContent(modifier2));
            Object sourceValue = composer.rememberedValue();
            if (sourceValue == emptyMarker) {
                sourceValue = ComposeAppUtils.interactionSource();
                composer.updateRememberedValue(sourceValue);
            }
            // Adds the indication with the remembered source, then clips to defaultSpec; the
            // drawer and the toggle or semantics modifier are appended further down.
            ComposeModifierChain modifierP = ComposeSpacer.clip(AsnUtil.withIndication(sizedModifier, (SuspendableDelegate) sourceValue, indication, enabled, 8), defaultSpec);
            // The drawer is rebuilt when any of its eight captured inputs changes: scale, the
            // three animations, the three colors or the path.
            boolean drawChanged = composer.changedInstance(scale) | composer.changedObject(fillAnimation) | composer.changedLong(boxColor) | composer.changedLong(borderColor) | composer.changedLong(checkmarkColor) | composer.changedObject(checkAnimation) | composer.changedInstance(path) | composer.changedObject(indeterminateAnimation);
            Object drawValue = composer.rememberedValue();
            if (drawChanged || drawValue == emptyMarker) {
                CheckboxDrawer drawer = new CheckboxDrawer(0);
                drawValue = drawer;
                drawer.scale = scale;
                drawer.fillAnimation = fillAnimation;
                drawer.boxColor = boxColor;
                drawer.borderColor = borderColor;
                drawer.checkmarkColor = checkmarkColor;
                drawer.checkAnimation = checkAnimation;
                drawer.path = path;
                drawer.indeterminateAnimation = indeterminateAnimation;
                composer.updateRememberedValue(drawValue);
            }
            ComposeModifierChain modifierD = ObjectUtils.drawBehind(modifierP, (ComposableSlot) drawValue).then(toggleModifier);
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(NodeProps.centerAlignment, false);
            // The node is created when inserting and reused otherwise. The centered measure
            // policy, local map, key hash and materialized modifier are then set on it, and
            // end(true) closes the node group.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.getLocalMap();
            ComposeModifierChain materialized = AnimationSpecs2.materialize(composer, modifierD);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutOwner.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeProps.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, NodeProps.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer, NodeProps.setCompositeKeyHash, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(composer, NodeProps.setModifier, materialized);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null record lets this call be run again. The restarter keeps the resolved modifier
        // and colors together with the original i and defaultIndex, so defaulted colors are
        // fetched again on restart.
        ScopeUpdateRecord scopeUpdateRecordR = composer.endRestartGroup();
        if (scopeUpdateRecordR != null) {
            CheckboxRestarter restarter = new CheckboxRestarter(0);
            restarter.state = state;
            restarter.onClick = actionFunction;
            restarter.modifier = modifier2;
            restarter.colors = checkboxColors2;
            restarter.enabled = enabled;
            restarter.changed = i;
            restarter.defaults = defaultIndex;
            scopeUpdateRecordR.block = restarter;
        }
    }
}
