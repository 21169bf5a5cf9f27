/*
 * Draws a labelled checkbox row through the composer API: a toggleable outer row holds a box with
 * the label text, followed by a check icon tinted by state and sized by the static checkSize
 * modifier. drawCheckmark first decides from the changed bitmask whether any input differs. When
 * something does, it rebuilds remembered modifiers, lambdas and colors only when their keys
 * change, emits three nested layout nodes and draws the icon. Each rememberedValue call reads the
 * next remembered slot, so the sequence of reads must match between compositions; branches that
 * read differently sit in their own replace groups. At the end it hands the composer an update
 * record so the scope can be rerun with the same arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public abstract class CheckboxIcon {

    /**
     * The icon modifier kept from the static block: padding of CheckboxDefaults.iconSize on the
     * first edge argument of an empty chain, then a 24 by 24 size; drawCheckmark passes it to the
     * check icon.
     */
    public static final ComposeModifierChain checkSize;

    static {
        float f = CheckboxDefaults.iconSize;
        ComposeColors padded = ComposeColors.COMPANION;
        checkSize = ColorPalette.size(
                ComposeBorder.paddingCustom(padded, f, 0.0f, 0.0f, 0.0f, 14),
                24.0f
        );

        // Only the first modifier is kept; the others are built and discarded.
        ComposeModifierChain startPadded = ComposeBorder.paddingCustom(padded, f, 0.0f, 0.0f, 0.0f, 14);
        long strokeColor = CheckboxDefaults.strokeColor;
        ColorPalette.sizeIn(
                startPadded,
                PackedValues.high(strokeColor),
                PackedValues.low(strokeColor)
        );

        float f2 = CheckboxDefaults.innerSize;
        ColorPalette.size(
                ComposeBorder.paddingCustom(padded, f2, 0.0f, 0.0f, 0.0f, 14),
                24.0f
        );

        ColorPalette.sizeIn(
                ComposeBorder.paddingCustom(padded, f2, 0.0f, 0.0f, 0.0f, 14),
                PackedValues.high(strokeColor),
                PackedValues.low(strokeColor)
        );

        ColorPalette.width(padded, f);
        ColorPalette.heightIn(padded, CheckboxDefaults.iconHeight, 1);

        float radius = CheckboxDefaults.cornerRadius;
        ComposeBorder.paddingCustom(
                ColorPalette.requiredSize(
                        padded,
                        radius,
                        radius,
                        Float.NaN,
                        Float.NaN
                ),
                0.0f,
                0.0f,
                CheckboxDefaults.paddingTop,
                0.0f,
                11
        );
    }

    /**
     * changed holds bit 0 as a force flag plus one 3-bit slot per parameter from drawScope through
     * extraBottomPadding; onCheckedChange has no slot and is compared on its own. context must be
     * a ComposerImpl, because it is cast without a check.
     */
    public static final void drawCheckmark(
            DrawScope drawScope,
            int index,
            boolean checked,
            int value,
            CheckboxColors colors,
            boolean enabled,
            boolean extraTopPadding,
            boolean extraBottomPadding,
            ContinuationCallback onCheckedChange,
            ComposeContext context,
            int changed) {

        // getClass() throws NullPointerException at once if the callback is null, before any group
        // is opened.
        onCheckedChange.getClass();
        ComposerImpl composerImpl = (ComposerImpl) context;
        // Opens the restart group that endRestartGroup closes at the end; the key must stay the
        // same on every call so the slot table lines up between compositions.
        composerImpl.startRestartGroup(-92545513);
        // A zero slot means the caller does not know whether that argument changed, so the
        // composer compares it with the stored value: 4 marks drawScope changed and 2 marks it
        // same. Each block below repeats this for the next parameter, three bits further up.
        int intValue = (changed & 6) == 0
                ? (composerImpl.changed(drawScope) ? 4 : 2) | changed
                : changed;
        if ((changed & 48) == 0) {
            intValue |= composerImpl.changedInt(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            intValue |= composerImpl.changedBool(checked) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            intValue |= composerImpl.changedInt(value) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            intValue |= composerImpl.changed(colors) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            intValue |= composerImpl.changedBool(enabled) ? 131072 : 65536;
        }
        // 14155776 is 1572864 plus 12582912, which sets both bits of the two slots between enabled
        // and extraTopPadding, so those slots always pass the skip test below.
        int intValue2 = intValue | 14155776;
        if ((changed & 100663296) == 0) {
            intValue2 |= composerImpl.changedBool(extraTopPadding) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            intValue2 |= composerImpl.changedBool(extraBottomPadding) ? 536870912 : 268435456;
        }
        int callbackChanged = composerImpl.changedInstance(onCheckedChange) ? 4 : 2;
        // The mask picks the low bit of every slot plus bit 0. Equality with 306783378 means every
        // slot reads same or static and no force is set; together with a callback reading 2 (same
        // instance), that is the only case in which nothing differs. Bit 0 of intValue2 is passed
        // as the force flag.
        if (composerImpl.shouldExecute(intValue2 & 1,
                (intValue2 & 306783379) != 306783378 || (callbackChanged & 3) != 2)) {

            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();

            // Each flag swaps the unchecked padding for the checked padding on its own edge; both
            // values feed the remembered row padding below.
            float onTop = extraTopPadding
                    ? CheckboxDefaults.checkedPadding
                    : CheckboxDefaults.uncheckedPadding;
            float onBottom = extraBottomPadding
                    ? CheckboxDefaults.checkedPadding
                    : CheckboxDefaults.uncheckedPadding;

            // Only the border color goes through rememberUpdatedState, so the draw lambda
            // remembered below reads the latest color without being rebuilt when checked flips.
            BooleanState checkboxSwitchState = StateHelpers.rememberUpdatedState(
                    ColorValue.fromCheckbox(checked ? colors.checkedBorder : colors.uncheckedBorder), composerImpl);
            // Unchecked gives ColorValue.NONE, which becomes the check icon tint; a box that is
            // checked but disabled uses disabledBackground.
            long checkmarkColor = !checked ? ColorValue.NONE
                    : !enabled ? colors.disabledBackground
                            : colors.checkedBackground;
            // Disabled wins over checked: a disabled item always uses disabledBackground for its
            // label, whatever checked is.
            long textColor = !enabled ? colors.disabledBackground
                    : checked ? colors.checkedText
                            : colors.uncheckedText;
            if (checked) {
                long checkedSupporting = colors.checkedSupportingText;
            } else {
                long uncheckedSupporting = colors.uncheckedSupportingText;
            }

            int bottomPaddingBits = 3670016 & intValue2;
            // The row padding is rebuilt when either padding value differs from the one the
            // composer recorded; otherwise the remembered modifier is reused.
            boolean changedSpacer = bottomPaddingBits == 1048576
                    | composerImpl.changedFloat(onTop)
                    | composerImpl.changedFloat(onBottom);
            Object rememberedValue = composerImpl.rememberedValue();

            ComposeColors companion = ComposeColors.COMPANION;
            MarkerObject empty = ComposeDefaults.EMPTY;

            // EMPTY marks a slot that was never written, as on the first composition, so the
            // modifier is always built at least once.
            if (changedSpacer || rememberedValue == empty) {
                float unchecked = CheckboxDefaults.uncheckedPadding;
                // The width bound is 48 plus how far each edge's padding exceeds the unchecked
                // padding: with both flags false it is exactly 48, and with both true it is 48 + 2
                // × (checkedPadding − uncheckedPadding).
                rememberedValue = ComposeBorder.paddingCustom(
                        ComposeBorder.paddingSymmetric(
                                ColorPalette.widthIn(companion, onBottom - unchecked + (onTop - unchecked + 48.0f), 0.0f, 2),
                                CheckboxDefaults.paddingStart, 0.0f, 2),
                        0.0f, onTop, 0.0f, onBottom, 5);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ComposeModifierChain rowPadding = (ComposeModifierChain) rememberedValue;

            int labelGapKey = bottomPaddingBits == 1048576 ? 1 : 0;
            Object rememberedValue2 = composerImpl.rememberedValue();

            // The gap modifier comes from labelGap and is built on the first composition; a
            // nonzero labelGapKey also rebuilds it.
            if (labelGapKey != 0 || rememberedValue2 == empty) {
                ComposeModifierChain gap = ColorPalette.heightIn(companion, CheckboxDefaults.labelGap, 1);
                composerImpl.updateRememberedValue(gap);
                rememberedValue2 = gap;
            }
            ComposeModifierChain labelModifier = (ComposeModifierChain) rememberedValue2;

            // Holding the callback in state lets the remembered click lambda reach the newest
            // callback without being recreated when only the callback changes.
            BooleanState callbackState = StateHelpers.rememberUpdatedState(onCheckedChange, composerImpl);
            VerticalBias verticalBias = Strings.VERTICAL_BIAS;
            MarkerObject outerRow = AsnUtil.OUTER_ROW;

            boolean borderChanged = composerImpl.changed(checkboxSwitchState);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (borderChanged || rememberedValue3 == empty) {
                // The draw lambda keeps the state object rather than a color, so a new border
                // color reaches drawing through the state.
                DrawLambda drawLambda = new DrawLambda(17);
                rememberedValue3 = drawLambda;
                drawLambda.state = checkboxSwitchState;
                // The store-store fence keeps the field write ahead of storing the lambda in the
                // slot table, so the slot never holds the lambda before its state is set.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ComposeModifierChain background = Equality.withCallback(companion, (ContinuationCallback) rememberedValue3);

            // 7168 masks the slot of value and 2048 is its changed mark. A new value or a new
            // callback state therefore rebuilds the click lambda, which captures the current
            // value.
            boolean clickChanged = composerImpl.changed(callbackState) | (intValue2 & 7168) == 2048;
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (clickChanged || rememberedValue4 == empty) {
                ClickLambda clickLambda = new ClickLambda(0);
                rememberedValue4 = clickLambda;
                clickLambda.value = value;
                clickLambda.callbackState = callbackState;
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            ActionFunction onClick = (ActionFunction) rememberedValue4;

            // Moves the checked slot (mask 896) down three bits into 112 and the enabled slot
            // (bits 16 to 18) down nine bits into 896. The result is a changed mask for the
            // semantics check below, with checked and enabled in its second and third slots.
            int toggleBits = intValue2 >> 3 & 112 | intValue2 >> 9 & 896;
            IndicationStyle indicationStyle = IndicationLocals.DEFAULT_STYLE;
            background.getClass();
            onClick.getClass();

            // This replace group brackets the two branches, whose remembered reads differ, so
            // switching between them does not misalign later slots.
            composerImpl.startReplaceGroup(451125576);
            IndicationConfig indication = (IndicationConfig) composerImpl.consume(IndicationLocals.LOCAL_INDICATION);
            ComposeModifierChain toggleModifier;
            // With no indication provided, a plain toggleable modifier with role 3 is used and
            // nothing else is remembered.
            if (indication == null) {
                toggleModifier = Toggleables.toggleable(background, checked, enabled, RoleValue.of(3), onClick);
                composerImpl.endToggleGroup(false);
            } else {
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (rememberedValue5 == empty) {
                    // Created once with no keys; enabled and dragging are rewritten on every
                    // composition just below, so the same object always holds current inputs.
                    SliderSegment newSegment = new SliderSegment();
                    rememberedValue5 = newSegment;
                    newSegment.enabled = true;
                    newSegment.action = new DefaultValueProvider(14);
                    newSegment.progress = ComposeSpacer.floatState(0.0f);
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                SliderSegment segment = (SliderSegment) rememberedValue5;

                BooleanState onClickState = StateHelpers.rememberUpdatedState(onClick, composerImpl);
                segment.enabled = enabled;
                segment.dragging = false;

                Object rememberedValue6 = composerImpl.rememberedValue();
                // Built once: the action reads onClick through onClickState, so it stays current
                // without being rebuilt.
                if (rememberedValue6 == empty) {
                    Chunk chunk = new Chunk(12);
                    rememberedValue6 = chunk;
                    chunk.state = onClickState;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                ActionFunction segmentAction = (ActionFunction) rememberedValue6;
                segmentAction.getClass();
                segment.action = segmentAction;

                boolean indicationChanged = composerImpl.changed(indication);
                Object rememberedValue7 = composerImpl.rememberedValue();
                // The effect is rebuilt only when the indication object changes; it is then
                // registered with that indication and the shared segment.
                if (indicationChanged || rememberedValue7 == empty) {
                    ContinuationLambda2 effect = new ContinuationLambda2(29);
                    rememberedValue7 = effect;
                    effect.config = indication;
                    effect.argument = segment;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                WallpaperUi.registerEffect(indication, segment, (ContinuationCallback) rememberedValue7, composerImpl);

                Object rememberedValue8 = composerImpl.rememberedValue();
                if (rememberedValue8 == empty) {
                    IdentityBinder newBinder = new IdentityBinder();
                    rememberedValue8 = newBinder;
                    newBinder.delegate = segment;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue8);
                }
                IdentityBinder binder = (IdentityBinder) rememberedValue8;

                // A content background with luminance under 0.5 counts as dark and gets
                // COLOR_ON_DARK; 0.5 and above gets COLOR_ON_LIGHT.
                long overlayColor = AnimationSpecs2.luminance(((ThemeColors) composerImpl.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).background()) < 0.5f
                        ? IndicationLocals.COLOR_ON_DARK
                        : IndicationLocals.COLOR_ON_LIGHT;

                ComposeModifierChain bound = background.then(binder);

                boolean colorChanged = composerImpl.changedLong(overlayColor);
                Object rememberedValue9 = composerImpl.rememberedValue();
                if (colorChanged || rememberedValue9 == empty) {
                    SliderTracker tracker = new SliderTracker(0);
                    rememberedValue9 = tracker;
                    tracker.segment = segment;
                    tracker.color = overlayColor;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue9);
                }
                ComposeModifierChain drawn = Equality.withCallback(bound, (ContinuationCallback) rememberedValue9);

                boolean roleChanged = composerImpl.changedInt(3);
                // For checked and enabled, an uncertain slot asks the composer, a slot reading
                // changed (32, or 256 for enabled) counts directly, and same or static counts as
                // unchanged. Role 3 is a constant.
                boolean semanticsChanged = ((toggleBits & 112 ^ 48) > 32 && composerImpl.changedBool(checked) || (toggleBits & 48) == 32)
                        | roleChanged
                        | ((toggleBits & 896 ^ 384) > 256 && composerImpl.changedBool(enabled) || (toggleBits & 384) == 256)
                        | composerImpl.changed(onClickState);
                Object rememberedValue10 = composerImpl.rememberedValue();
                // The semantics lambda carries role 3, checked, enabled and the click state, and
                // is recreated whenever the test above finds any of them changed.
                if (semanticsChanged || rememberedValue10 == empty) {
                    SliderSegmentUpdate segmentUpdate = new SliderSegmentUpdate();
                    rememberedValue10 = segmentUpdate;
                    segmentUpdate.role = 3;
                    segmentUpdate.checked = checked;
                    segmentUpdate.enabled = enabled;
                    segmentUpdate.onClickState = onClickState;
                    VarHandle.storeStoreFence();
                    composerImpl.updateRememberedValue(rememberedValue10);
                }

                toggleModifier = SemanticsModifiers.semantics(drawn, true, (ContinuationCallback) rememberedValue10);
                composerImpl.endToggleGroup(false);
            }

            // The toggle modifier comes first in the chain, with the row padding appended after
            // it.
            ComposeModifierChain combinedModifier = toggleModifier.then(rowPadding);

            // Each node below follows the same steps: pick a measure policy, read the key hash and
            // locals, materialize the modifier, create or reuse the node, then set policy, locals,
            // key hash and modifier.
            Alignment rowPolicy = AlignmentFactory.rememberBox(
                    outerRow, verticalBias, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentMap rowLocals = composerImpl.getCompositionLocalMap();
            ComposeModifierChain rowMaterialized = AnimationSpecs2.materialize(composerImpl, combinedModifier);
            NodeCompanion.INSTANCE.getClass();
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            LocalDefaultFactory nodeFactory = LayoutOwner.NODE_FACTORY;
            // inserting is true when this position has no node yet, as on the first composition,
            // so a node is created; otherwise the existing node is reused.
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }

            ActionFactory setMeasurePolicy = Strings.SET_MEASURE_POLICY;
            AnimateKt.set(composerImpl, setMeasurePolicy, rowPolicy);
            ActionFactory setLocals = Strings.SET_DENSITY;
            AnimateKt.set(composerImpl, setLocals, rowLocals);
            Integer rowHashValue = rowHash;
            ActionFactory setCompositeKeyHash = Strings.SET_COMPOSITE_KEY_HASH;
            AnimateKt.set(composerImpl, setCompositeKeyHash, rowHashValue);
            AnimateKt.apply(composerImpl);
            ActionFactory setModifier = Strings.SET_MODIFIER;
            AnimateKt.set(composerImpl, setModifier, rowMaterialized);

            Alignment innerPolicy = AlignmentFactory.rememberBox(
                    AsnUtil.DEFAULT_ROW, verticalBias, composerImpl, 54);
            int innerHash = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentMap innerLocals = composerImpl.getCompositionLocalMap();
            // The inner box takes the label gap modifier; the column inside it gets a bare chain.
            ComposeModifierChain innerMaterialized = AnimationSpecs2.materialize(composerImpl, labelModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            AnimateKt.set(composerImpl, setMeasurePolicy, innerPolicy);
            AnimateKt.set(composerImpl, setLocals, innerLocals);
            Errors.setCompositeKeyHash(innerHash, composerImpl, setCompositeKeyHash, composerImpl);
            AnimateKt.set(composerImpl, setModifier, innerMaterialized);

            composerImpl.startReplaceGroup(539116038);
            composerImpl.endToggleGroup(false);

            MeasurePolicy colMeasure = ColumnPolicies.columnPolicy(
                    AsnUtil.DEFAULT_COLUMN, Strings.CENTER_ALIGNMENT, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.compositeKeyHash);
            PersistentMap columnLocals = composerImpl.getCompositionLocalMap();
            ComposeModifierChain columnMaterialized = AnimationSpecs2.materialize(composerImpl, companion);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            AnimateKt.set(composerImpl, setMeasurePolicy, colMeasure);
            AnimateKt.set(composerImpl, setLocals, columnLocals);
            Errors.setCompositeKeyHash(columnHash, composerImpl, setCompositeKeyHash, composerImpl);
            AnimateKt.set(composerImpl, setModifier, columnMaterialized);

            String label = drawScope.label;

            // The label style comes from the text-style provider, and the color is textColor from
            // above, so a disabled label shares the disabled color.
            TextStyle textStyle = ((TextStyleProvider) composerImpl.consume(DefaultValues.defaultProvider)).labelStyle();

            KeyCode.Text(
                    label, null, textColor, 0L, ImageVector.BORDER, 0L, null, 0L, 2,
                    false, CheckboxDefaults.letterSpacing, 0, null, textStyle, composerImpl,
                    0, 384, 110522);

            composerImpl.startReplaceGroup(-1617339206);
            composerImpl.endToggleGroup(false);
            // These two true-flagged ends match the column and inner box opened above, so the
            // check icon becomes the next child of the outer row; the last true-flagged end closes
            // that row.
            composerImpl.endToggleGroup(true);
            composerImpl.endToggleGroup(true);
            composerImpl.startReplaceGroup(-1925673593);
            composerImpl.endToggleGroup(false);
            composerImpl.startReplaceGroup(-1924585152);

            // The tint filter is keyed on the checkmark color, so moving between checked,
            // unchecked and disabled builds a new filter.
            boolean tintChanged = composerImpl.changedLong(checkmarkColor);
            Object rememberedValue11 = composerImpl.rememberedValue();

            if (tintChanged || rememberedValue11 == empty) {
                rememberedValue11 = new TintColorFilter(checkmarkColor, 5);
                composerImpl.updateRememberedValue(rememberedValue11);
            }
            TintColorFilter tint = (TintColorFilter) rememberedValue11;
            VectorIcon checkIcon = AnimationSpecs2.checkIcon;
            // The check vector is built once and cached in a static field, and every later call
            // reuses it.
            if (checkIcon == null) {
                // The four 24s are the default size and the viewport size, so path coordinates map
                // one to one onto the icon.
                ImageVectorBuilder builder = new ImageVectorBuilder(
                        "Check",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        224);

                Brush brush = new Brush(ColorValue.BLACK);
                int defaultTint = VectorDefaults.TINT;
                ArrayList path = new ArrayList<>(32);

                // The stroke starts at (5.62, 12.25), moves by (5.26, 5.25) to (10.88, 17.5), then
                // runs to (22.38, 6.0), which gives the check shape.
                path.add(new MoveTo(5.62f, 12.25f));
                path.add(new RelativeLineTo(5.26f, 5.25f));
                path.add(new LineTo(22.38f, 6.0f));
                ImageVectorBuilder.addPathWithDefaults(
                        builder, path, 0, null, 1.0f, brush,
                        1.0f, 1.4f, 1, 1, 14336);

                checkIcon = builder.build();
                AnimationSpecs2.checkIcon = checkIcon;
            }
            // The icon is drawn at checkSize with the remembered tint.
            FloatMath.Icon(checkIcon, CheckboxIcon.checkSize, tint, composerImpl);

            composerImpl.endToggleGroup(false);
            composerImpl.endToggleGroup(true);

        } else {
            // Nothing differed, so the group's previous content is kept.
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when there is nothing to restart. Otherwise the record's
        // block gets every argument and the original changed mask, so rerunning this scope repeats
        // the call with the same inputs.
        if (endRestartGroup != null) {
            CheckboxIconUpdate update = new CheckboxIconUpdate();
            update.drawScope = drawScope;
            update.index = index;
            update.checked = checked;
            update.value = value;
            update.colors = colors;
            update.enabled = enabled;
            update.extraTopPadding = extraTopPadding;
            update.extraBottomPadding = extraBottomPadding;
            update.onCheckedChange = onCheckedChange;
            update.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.block = update;
        }
    }
}
