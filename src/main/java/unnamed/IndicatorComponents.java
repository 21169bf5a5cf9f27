/*
 * Draws an indicator panel through a composer-driven UI runtime. drawAnimatedIndicator keeps the
 * state that outlives each pass in remembered slots: progress and offset animatables, a shown
 * flag, drag and position state. It launches an effect keyed on visible and, once the panel is
 * visible or shown, hands an IndicatorContent lambda to the caller's wrapper. drawIndicator builds
 * the panel itself: a full-width box holding a shadowed, offset, graphics-layered column with an
 * optional label above the caller's content. Each function opens a restart group, builds
 * change-flag masks, then either composes its body or skips it. It finishes by registering a
 * restarter holding its arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

/**
 * Abstract and never instantiated here; it only groups static constants and two static composable
 * functions, neither of which keeps instance state between calls.
 */
public abstract class IndicatorComponents {
    public static final BezierEasing pressedEasing;
    public static final BezierEasing idleEasing;
    public static final int fadeInDuration;
    public static final int fadeOutDuration;
    public static final int delayDuration;
    public static final long labelTextSpacing;
    public static final float elevation;

    static {
        // The four floats are the inner control points of a cubic curve (x1, y1, x2, y2);
        // pressedEasing and idleEasing share the first point and differ only in x2, 0.1 versus
        // 1.0.
        pressedEasing = new BezierEasing(0.3f, 0.0f, 0.1f, 1.0f);
        idleEasing = new BezierEasing(0.3f, 0.0f, 1.0f, 1.0f);
        fadeInDuration = 250;
        fadeOutDuration = 250;
        delayDuration = 150;
        // Packed into one long by TextUnitPacking from 1.29 and a second long argument;
        // drawIndicator passes it to the label's text call.
        labelTextSpacing = TextUnitPacking.pack(1.29f, 8589934592L);
        // elevation serves twice in drawIndicator: as the shadow's elevation and as the label's
        // bottom padding, so changing it also moves the label's spacing.
        elevation = 6.0f;
    }

    /**
     * Composes the panel: an outer full-width box carrying insets padding, the dismiss tap handler
     * and semantics, and inside it a column with size limits, offset, graphics layer, input
     * blocking and shadow, aligned by compact mode, holding the optional label then content.
     * offsetAnimatable and positionState must be non-null, since the getClass calls throw a
     * NullPointerException first.
     */
    public static final void drawIndicator(String label, long labelColor, long containerColor, long contentColor,
            long contentPadding, long labelPadding, boolean consumeInsets, AnimatableValue offsetAnimatable,
            PositionState positionState, Lambda0 onDismiss, UiModifier modifier, float maxWidth, DpValue topPadding,
            ComposableLambda content, UiComposer composer, int changed) {
        offsetAnimatable.getClass();
        positionState.getClass();
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-1001357708);
        // bit flags recording which parameters changed since the last composition
        int dirty1 = changed | (composerImpl.hasChanged(label) ? 4 : 2)
                | (composerImpl.hasChangedLong(labelColor) ? 32 : 16);
        int dirty2 = dirty1 | (composerImpl.hasChanged(null) ? 256 : 128);
        int dirty3 = dirty2 | (composerImpl.hasChangedLong(containerColor) ? 2048 : 1024);
        int dirty4 = dirty3 | (composerImpl.hasChangedLong(contentColor) ? 16384 : 8192);
        int dirty5 = dirty4 | (composerImpl.hasChangedLong(contentPadding) ? 131072 : 65536);
        int dirty6 = dirty5 | (composerImpl.hasChangedLong(labelPadding) ? 1048576 : 524288)
                | (composerImpl.hasChangedBoolean(consumeInsets) ? 8388608 : 4194304)
                | (composerImpl.hasChangedInstance(offsetAnimatable) ? 67108864 : 33554432);
        // Starts from the constant 0xc00006 and adds a flag pair for each remaining position;
        // hasChanged is also called with null and false literals, and each of those calls still
        // fills its own place in the layout.
        int dirtyExtra = 0xc00006 | (composerImpl.hasChanged(modifier) ? 32 : 16)
                | (composerImpl.hasChangedBoolean(false) ? 256 : 128)
                | (composerImpl.hasChangedFloat(maxWidth) ? 2048 : 1024)
                | (composerImpl.hasChanged(null) ? 16384 : 8192) | (!composerImpl.hasChanged(null) ? 65536 : 131072)
                | (composerImpl.hasChanged(topPadding) ? 1048576 : 524288);
        // 306783378 is 0x12492492, the mask 0x12492493 with bit 0 cleared, so skipping needs every
        // three-bit slot to hold only its unchanged flag (2, 16, 128 …) and bit 0 clear; one
        // changed value, e.g. 4 rather than 2 for label, makes them unequal and the body runs.
        // dirtyExtra is tested the same way against 0x492492.
        if (composerImpl.shouldRun(dirty6 & 1,
                (dirty6 & 0x12492493) != 306783378 || (0x492493 & dirtyExtra) != 4793490)) {
            float indicatorSpacing = IndicatorDefaults.spacing;
            ScreenDensity density = (ScreenDensity) composerImpl.readLocal(UiLocals.density);
            // Window height in dp; used only to cap the column at two-thirds of it in compact
            // mode.
            float windowHeight = PackedDp.vertical(
                    ((WindowInfoImpl) (WindowInfoSource) composerImpl.readLocal(UiLocals.windowInfo)).containerSize());
            composerImpl.beginReplaceGroup(1396199617);
            composerImpl.beginReplaceGroup(-232055037);
            boolean compact = IndicatorDefaults.isCompact(composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            // Alignment is cached and recomputed only on first composition or when compact flips:
            // compactAlignment when compact, regularAlignment otherwise.
            boolean compactChanged = composerImpl.hasChangedBoolean(compact);
            // getRemembered takes no key: each call returns the next slot, or
            // ComposerConstants.empty when nothing is stored yet, so these reads must run in the
            // same order on every pass for each slot to match its value.
            Object alignmentSlot = composerImpl.getRemembered();
            SlotMarker empty = ComposerConstants.empty;
            if (compactChanged || alignmentSlot == empty) {
                if (compact) {
                    alignmentSlot = LayoutConstants.compactAlignment;
                } else {
                    alignmentSlot = LayoutConstants.regularAlignment;
                }
                composerImpl.setRemembered(alignmentSlot);
            }
            UiAlignment alignment = (UiAlignment) alignmentSlot;
            // onDismiss is wrapped in a state object; the tap handler and semantics lambda below
            // capture that state, not the lambda, and are rebuilt only when the state object
            // itself changes.
            MutableValueState dismissState = StateHelpers.rememberUpdated(onDismiss, composerImpl);
            float resolvedTop;
            // An explicit topPadding wins; otherwise the top is taken from window insets. Each
            // branch opens a replace group with its own key, keeping the two branches' slots apart
            // when topPadding switches between null and a value.
            if (topPadding != null) {
                composerImpl.beginReplaceGroup(1396487638);
                composerImpl.endGroup(false);
                resolvedTop = topPadding.value;
            } else {
                composerImpl.beginReplaceGroup(1396526977);
                WeakHashMap insetsCache = InsetsHolder.instances;
                float statusTop = InsetsPadding.of(UiWidgets.windowInsets(composerImpl).statusBars, composerImpl)
                        .topInset();
                float systemTop = InsetsPadding.of(UiWidgets.windowInsets(composerImpl).systemBars, composerImpl)
                        .topInset();
                float cutoutTop = InsetsPadding.of(UiWidgets.windowInsets(composerImpl).displayCutout, composerImpl)
                        .topInset();
                DpValue statusDp = DpValue.of(statusTop);
                DpValue systemDp = DpValue.of(systemTop);
                DpValue cutoutDp = DpValue.of(cutoutTop);
                // Takes the largest of the three top insets: status 24, system bars 24, cutout 32
                // makes systemDp 32, then 24 < 32 so resolvedTop is 32.
                if (systemDp.compareTo(cutoutDp) < 0) {
                    systemDp = cutoutDp;
                }
                resolvedTop = (statusDp.compareTo(systemDp) < 0 ? systemDp : statusDp).value;
                composerImpl.endGroup(false);
            }
            float hiddenOffset;
            // Compact mode has no hidden offset; otherwise it is the system-bar bottom inset plus
            // the navigation-bar bottom inset, e.g. 24 + 48 = 72 dp.
            if (compact) {
                composerImpl.beginReplaceGroup(1397071802);
                composerImpl.endGroup(false);
                hiddenOffset = 0.0F;
            } else {
                composerImpl.beginReplaceGroup(1397102151);
                WeakHashMap insetsCache = InsetsHolder.instances;
                float navigationBottom = InsetsPadding
                        .of(UiWidgets.windowInsets(composerImpl).navigationBars, composerImpl).bottomInset();
                hiddenOffset = InsetsPadding.of(UiWidgets.windowInsets(composerImpl).systemBars, composerImpl)
                        .bottomInset() + navigationBottom;
                composerImpl.endGroup(false);
            }
            float bottomPadding = PackedDp.vertical(contentPadding);
            // Bitwise | runs all four hasChanged calls on every pass. The pixel offset is
            // recomputed when density, hiddenOffset, vertical content padding or compact changes.
            // For example, 16 dp padding plus 72 dp is converted as 88 dp, while compact stores 0.
            boolean offsetChanged = composerImpl.hasChanged(density) | composerImpl.hasChangedFloat(hiddenOffset)
                    | composerImpl.hasChangedFloat(bottomPadding) | composerImpl.hasChangedBoolean(compact);
            Object offsetSlot = composerImpl.getRemembered();
            if (offsetChanged || offsetSlot == empty) {
                offsetSlot = compact ? 0.0F : density.toPixels(PackedDp.vertical(contentPadding) + hiddenOffset);
                composerImpl.setRemembered(offsetSlot);
            }
            float hiddenOffsetPx = ((Number) offsetSlot).floatValue();
            // widthIn receives maxWidth; heightIn gets 0 and, only when compact, two-thirds of
            // windowHeight (900 dp gives 600 dp), otherwise NaN.
            UiModifier sizedModifier = SizeModifiers.heightIn(SizeModifiers.widthIn(modifier, maxWidth, 1), 0.0F,
                    compact ? 0.6666667F * windowHeight : Float.NaN, 1);
            Object positionSlot = composerImpl.getRemembered();
            // Built only on first composition and never refreshed, so the offset lambda keeps
            // reading the positionState passed on that first pass.
            if (positionSlot == empty) {
                PositionLambda positionLambda = new PositionLambda(0);
                positionSlot = positionLambda;
                positionLambda.state = positionState;
                // The fence keeps the store to the new lambda's field ahead of the store that
                // publishes it into the slot table; each later fence here plays the same role
                // before its object is handed on.
                VarHandle.storeStoreFence();
                composerImpl.setRemembered(positionSlot);
            }
            UiModifier positionedModifier = LayoutModifiers.offset(sizedModifier, (Lambda1) positionSlot);
            // Rebuilt whenever compact, the offset animatable or the pixel offset changes, as it
            // captures all three, plus positionState, as fields.
            boolean layerChanged = composerImpl.hasChangedBoolean(compact)
                    | composerImpl.hasChangedInstance(offsetAnimatable) | composerImpl.hasChangedFloat(hiddenOffsetPx);
            Object layerSlot = composerImpl.getRemembered();
            if (layerChanged || layerSlot == empty) {
                LayerLambda layerLambda = new LayerLambda(0);
                layerSlot = layerLambda;
                layerLambda.compact = compact;
                layerLambda.animatable = offsetAnimatable;
                layerLambda.position = positionState;
                layerLambda.hiddenOffset = hiddenOffsetPx;
                VarHandle.storeStoreFence();
                composerImpl.setRemembered(layerSlot);
            }
            UiModifier layeredModifier = ComposeRuntime.graphicsLayer(positionedModifier, (Lambda1) layerSlot);
            Object handlerSlot = composerImpl.getRemembered();
            // A shared pointer handler stored once; pointerInput is keyed on the constant UnitKey,
            // so the key never differs between passes.
            if (handlerSlot == empty) {
                handlerSlot = PointerHandlers.consumeAll;
                composerImpl.setRemembered(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            UnitKey unitKey = UnitKey.value;
            // Chain order is size limits, offset, graphics layer, pointer input, then shadow at
            // elevation; the last argument moves bits 13–15 of dirty6 down to bits 4–6 of the
            // callee's mask.
            UiModifier shadowedModifier = ShadowModifiers.shadow(
                    PointerModifiers.pointerInput(layeredModifier, unitKey, handler), IndicatorComponents.elevation,
                    19.0F, composerImpl, dirty6 >> 9 & 0x70);
            UiModifier baseModifier = EmptyModifier.instance;
            UiModifier insetsModifier;
            // With consumeInsets the box pads by system and navigation insets, then appends an
            // InsetsConsumerElement holding ComposeUtils.consumedInsets; without it the chain
            // starts from the empty modifier.
            if (consumeInsets) {
                UiModifier paddedModifier = ComposeUtils.navigationPadding(ComposeUtils.systemPadding(baseModifier));
                InsetsValue consumedInsets = ComposeUtils.consumedInsets;
                InsetsConsumerElement consumerElement = new InsetsConsumerElement();
                consumerElement.insets = consumedInsets;
                VarHandle.storeStoreFence();
                insetsModifier = paddedModifier.then(consumerElement);
            } else {
                insetsModifier = baseModifier;
            }
            UiModifier filledModifier = insetsModifier.then(SizeModifiers.fillWidth);
            // The tap handler is rebuilt only when dismissState differs from the one seen last
            // pass; the semantics lambda below follows the same rule with the same state.
            boolean tapChanged = composerImpl.hasChanged(dismissState);
            Object tapSlot = composerImpl.getRemembered();
            if (tapChanged || tapSlot == empty) {
                StateEventHandler tapHandler = new StateEventHandler(3);
                tapSlot = tapHandler;
                tapHandler.state = dismissState;
                VarHandle.storeStoreFence();
                composerImpl.setRemembered(tapSlot);
            }
            UiModifier tappableModifier = PointerModifiers.pointerInput(filledModifier, unitKey,
                    (PointerInputEventHandler) tapSlot);
            boolean semanticsChanged = composerImpl.hasChanged(dismissState);
            Object semanticsSlot = composerImpl.getRemembered();
            if (semanticsChanged || semanticsSlot == empty) {
                StateLambda semanticsLambda = new StateLambda(13);
                semanticsSlot = semanticsLambda;
                semanticsLambda.state = dismissState;
                VarHandle.storeStoreFence();
                composerImpl.setRemembered(semanticsSlot);
            }
            // Horizontal contentPadding goes on both sides, top is resolvedTop, bottom is vertical
            // contentPadding: contentPadding (16, 12) with resolvedTop 32 gives 16 left and right,
            // 32 top, 12 bottom.
            UiModifier boxModifier = PaddingModifiers.padding(
                    PaddingModifiers.symmetricPadding(
                            SemanticsModifiers.semantics(tappableModifier, false, (Lambda1) semanticsSlot),
                            PackedDp.horizontal(contentPadding), 0.0F, 2),
                    0.0F, resolvedTop, 0.0F, PackedDp.vertical(contentPadding), 5);
            LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(LayoutConstants.boxAlignment, false);
            // Node setup order: begin a reusable node, create or reuse it, then set measure
            // policy, local map, composite key hash and modifier; the column repeats this
            // sequence.
            int keyHash = Long.hashCode(composerImpl.compoundHash);
            LocalValueMap localMap = composerImpl.localMap();
            UiModifier materializedBox = ComposeRuntime.materializeModifier(composerImpl, boxModifier);
            UiNodeFactory.companion.getClass();
            composerImpl.beginReusableNode();
            boolean inserting = composerImpl.isInserting;
            NodeConstructor nodeConstructor = LayoutNodes.constructor;
            // On first composition the node is created with the layout-node constructor; on later
            // passes the existing node is reused and only its properties are set again.
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.reuseNode();
            }
            NodeSetter policySetter = LayoutConstants.setMeasurePolicy;
            NodeUpdates.set(composerImpl, policySetter, boxPolicy);
            NodeSetter localMapSetter = LayoutConstants.setLocalMap;
            NodeUpdates.set(composerImpl, localMapSetter, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter keySetter = LayoutConstants.setCompositeKey;
            NodeUpdates.set(composerImpl, keySetter, keyHashValue);
            NodeUpdates.finishKeyUpdate(composerImpl);
            NodeSetter modifierSetter = LayoutConstants.setModifier;
            NodeUpdates.set(composerImpl, modifierSetter, materializedBox);
            // The column, not the box, carries the shadowed chain and is placed inside the box by
            // the remembered alignment.
            UiModifier alignedModifier = LayoutConstants.boxScope.align(shadowedModifier, alignment);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, LayoutConstants.columnAlignment,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundHash);
            LocalValueMap columnLocalMap = composerImpl.localMap();
            UiModifier materializedColumn = ComposeRuntime.materializeModifier(composerImpl, alignedModifier);
            composerImpl.beginReusableNode();
            if (composerImpl.isInserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.reuseNode();
            }
            NodeUpdates.set(composerImpl, policySetter, columnPolicy);
            NodeUpdates.set(composerImpl, localMapSetter, columnLocalMap);
            ComposeHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, keySetter, composerImpl);
            NodeUpdates.set(composerImpl, modifierSetter, materializedColumn);
            // Two boolean states start false and are created once; overflowState is handed to the
            // label's text-layout lambda.
            Object overflowSlot = composerImpl.getRemembered();
            if (overflowSlot == empty) {
                overflowSlot = StateHelpers.mutableOf(Boolean.FALSE);
                composerImpl.setRemembered(overflowSlot);
            }
            MutableValueState overflowState = (MutableValueState) overflowSlot;
            Object expandedSlot = composerImpl.getRemembered();
            if (expandedSlot == empty) {
                expandedSlot = StateHelpers.mutableOf(Boolean.FALSE);
                composerImpl.setRemembered(expandedSlot);
            }
            ValueState expandedState = (MutableValueState) expandedSlot;
            if (!(Boolean) overflowState.getValue()) {
                ((Boolean) expandedState.getValue()).booleanValue();
            }
            // Both branches open replace groups with different keys, so the label's slots stay
            // separate from the empty branch when label switches to or from null.
            if (label == null) {
                composerImpl.beginReplaceGroup(1093287542);
                composerImpl.endGroup(false);
            } else {
                composerImpl.beginReplaceGroup(1093287543);
                // Label fills the width, padded horizontally by labelPadding's horizontal part, on
                // top by its vertical part and at the bottom by elevation: labelPadding (12, 8)
                // gives 12, 8, 12, 6.
                UiModifier labelModifier = PaddingModifiers.padding(
                        PaddingModifiers.symmetricPadding(SizeModifiers.fillWidthFraction(baseModifier, 1.0F),
                                PackedDp.horizontal(labelPadding), 0.0F, 2),
                        0.0F, PackedDp.vertical(labelPadding), 0.0F, IndicatorComponents.elevation, 5);
                // Font size comes from the current typography's label style; weight, alignment and
                // labelTextSpacing are fixed here.
                long fontSize = ((TypeScale) composerImpl.readLocal(TypeLocals.typography)).labelStyle().spanStyle.fontSize;
                TextWeight labelWeight = TextWeight.emphasized;
                TextAlignment labelAlignment = TextAlignment.of(3);
                Object layoutSlot = composerImpl.getRemembered();
                if (layoutSlot == empty) {
                    StateLambda layoutLambda = new StateLambda(14);
                    layoutSlot = layoutLambda;
                    layoutLambda.state = overflowState;
                    VarHandle.storeStoreFence();
                    composerImpl.setRemembered(layoutSlot);
                }
                // Created once around overflowState, so text layout results can update that state
                // without rebuilding the lambda.
                Lambda1 onTextLayout = (Lambda1) layoutSlot;
                // dirty6 << 3 & 0x380 moves labelColor's flags from bits 4–6 to bits 7–9 of the
                // text call's first mask.
                UiWidgets.text(label, labelModifier, labelColor, fontSize, labelWeight, 0L, labelAlignment,
                        IndicatorComponents.labelTextSpacing, 0, false, 0, 0, onTextLayout, null, composerImpl,
                        dirty6 << 3 & 0x380 | 0x180000, 1572912, 193448);
                composerImpl.endGroup(false);
            }
            composerImpl.beginReplaceGroup(1093972952);
            composerImpl.endGroup(false);
            // Caller content composes inside the column after the label, with the fixed mask 6.
            content.invoke(composerImpl, 6);
            // The two endGroup(true) calls close the column node, then the box node, the reverse
            // of the order they were opened.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
        } else {
            // Skipping keeps the previous output; none of the remembered values above are read on
            // this path.
            composerImpl.skipGroup();
        }
        // A scope is returned when this call can be recomposed alone; the restarter stores every
        // argument except the composer and change mask so a rerun gets the same inputs.
        RestartScope restartScope = composerImpl.finishRestartGroup();
        if (restartScope != null) {
            DrawIndicatorRestarter restarter = new DrawIndicatorRestarter();
            restarter.label = label;
            restarter.labelColor = labelColor;
            restarter.containerColor = containerColor;
            restarter.contentColor = contentColor;
            restarter.contentPadding = contentPadding;
            restarter.labelPadding = labelPadding;
            restarter.consumeInsets = consumeInsets;
            restarter.offsetAnimatable = offsetAnimatable;
            restarter.positionState = positionState;
            restarter.onDismiss = onDismiss;
            restarter.modifier = modifier;
            restarter.maxWidth = maxWidth;
            restarter.topPadding = topPadding;
            restarter.content = content;
            VarHandle.storeStoreFence();
            restartScope.updateBlock = restarter;
        }
    }

    /**
     * Keeps the state behind the panel and launches an effect keyed on visible. While neither
     * visible nor shown it composes nothing more and returns early. Otherwise it builds an
     * IndicatorContent lambda from its arguments and state and passes it to wrapper, together with
     * the current shown value.
     */
    public static final void drawAnimatedIndicator(boolean visible, long labelColor, long containerColor,
            long contentColor, long contentPadding, long labelPadding, ComposableLambda wrapper, UiModifier modifier,
            String label, boolean dismissible, Lambda0 onDismiss, Lambda0 onHidden, boolean consumeInsets,
            float maxWidth, DpValue topPadding, ComposableLambda content, UiComposer composer, int changed,
            int changed1) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.beginRestartGroup(-506300567);
        // bit flags recording which parameters changed since the last composition
        int dirty;
        // A parameter is checked with the composer only when the caller left its slot zero;
        // non-zero caller bits are kept as given. Example: (changed & 6) == 0 for visible lets
        // hasChangedBoolean choose 4 or 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.hasChangedBoolean(visible) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // These locals hold each slot's unchanged flag and are reused for the second mask, whose
        // slots sit at the same bit positions.
        int unchangedBit1 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.hasChangedLong(labelColor) ? 32 : 16;
        }
        int unchangedBit2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.hasChangedLong(containerColor) ? 256 : 128;
        }
        int unchangedBit3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.hasChangedLong(contentColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.hasChangedLong(contentPadding) ? 16384 : 8192;
        }
        int unchangedBit5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.hasChangedLong(labelPadding) ? 131072 : 65536;
        }
        int unchangedBit6 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.hasChangedInstance(wrapper) ? 1048576 : 524288;
        }
        int unchangedBit7 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.hasChanged(modifier) ? 8388608 : 4194304;
        }
        int unchangedBit8 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.hasChanged(label) ? 67108864 : 33554432;
        }
        int unchangedBit9 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.hasChanged(null) ? 536870912 : 268435456;
        }
        int dirtyHigh;
        if ((changed1 & 6) == 0) {
            dirtyHigh = changed1 | (composerImpl.hasChangedBoolean(dismissible) ? 4 : 2);
        } else {
            dirtyHigh = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyHigh |= composerImpl.hasChangedInstance(onDismiss) ? 32 : unchangedBit1;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyHigh |= composerImpl.hasChangedInstance(onHidden) ? 256 : unchangedBit2;
        }
        // Slot 4 of the second mask is always set to 0x6000 (bits 13 and 14) and no parameter is
        // checked there.
        int dirtyHigh2 = ((changed1 & 0xc00) == 0
                ? dirtyHigh | (composerImpl.hasChangedBoolean(consumeInsets) ? 2048 : unchangedBit3)
                : dirtyHigh) | 0x6000;
        if ((changed1 & 0x30000) == 0) {
            dirtyHigh2 |= composerImpl.hasChangedFloat(maxWidth) ? 131072 : unchangedBit5;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyHigh2 |= composerImpl.hasChanged(null) ? 1048576 : unchangedBit6;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirtyHigh2 |= composerImpl.hasChanged(null) ? 8388608 : unchangedBit7;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirtyHigh2 |= composerImpl.hasChanged(topPadding) ? 67108864 : unchangedBit8;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirtyHigh2 |= composerImpl.hasChangedInstance(content) ? 536870912 : unchangedBit9;
        }
        // Same skip test as drawIndicator, applied to both masks: skippable only when each slot of
        // each carries just its unchanged flag and bit 0 is clear.
        if (composerImpl.shouldRun(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirtyHigh2 & 0x12492493) != 306783378)) {
            Object progressSlot = composerImpl.getRemembered();
            SlotMarker empty = ComposerConstants.empty;
            if (progressSlot == empty) {
                // Float animatable starting at 0 with 0.0001 passed after the converter; like the
                // offset animatable and shown flag below it is created once and kept across
                // passes.
                progressSlot = new AnimatableValue(Float.valueOf(0.0F), Converters.floatConverter,
                        Float.valueOf(0.0001F), 8);
                composerImpl.setRemembered(progressSlot);
            }
            AnimatableValue progressAnimatable = (AnimatableValue) progressSlot;
            Object offsetSlot = composerImpl.getRemembered();
            if (offsetSlot == empty) {
                offsetSlot = ComposeUtils.animatableOf(0.0F);
                composerImpl.setRemembered(offsetSlot);
            }
            AnimatableValue offsetAnimatable = (AnimatableValue) offsetSlot;
            MutableValueState hiddenCallback = StateHelpers.rememberUpdated(onHidden, composerImpl);
            Object shownSlot = composerImpl.getRemembered();
            if (shownSlot == empty) {
                shownSlot = StateHelpers.mutableOf(Boolean.FALSE);
                composerImpl.setRemembered(shownSlot);
            }
            MutableValueState shownState = (MutableValueState) shownSlot;
            ScreenDensity density = (ScreenDensity) composerImpl.readLocal(UiLocals.density);
            WeakHashMap insetsCache = InsetsHolder.instances;
            InsetsSource imeInsets = UiWidgets.windowInsets(composerImpl).ime;
            ViewSettings viewSettings = (ViewSettings) composerImpl.readLocal(UiLocals.viewSettings);
            composerImpl.beginReplaceGroup(726139884);
            composerImpl.beginReplaceGroup(-1223501192);
            boolean compactLayout = IndicatorDefaults.isCompact(composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            Boolean visibleKey = visible;
            // Bits 1–3 equal to 4 mean the changed flag for dismissible (second mask) or visible
            // (first mask). Bitwise | evaluates every hasChanged call on each pass. Any change
            // here rebuilds the effect; e.g. visible going false to true sets 4, so a new
            // IndicatorEffect captures the new visible.
            boolean effectChanged = (dirtyHigh2 & 0xe) == 4
                    | ((dirty & 0xe) == 4 | composerImpl.hasChangedBoolean(compactLayout))
                    | composerImpl.hasChangedInstance(offsetAnimatable)
                    | composerImpl.hasChangedInstance(progressAnimatable) | composerImpl.hasChanged(imeInsets)
                    | composerImpl.hasChanged(density) | composerImpl.hasChanged(viewSettings)
                    | composerImpl.hasChanged(hiddenCallback);
            Object effectSlot = composerImpl.getRemembered();
            AnimatableValue offsetHolder;
            MutableValueState shownHolder;
            boolean compact;
            // When nothing changed, the remembered effect is reused and the holder locals take the
            // current values; on rebuild the assignments inside the constructor call fill the same
            // locals.
            if (!effectChanged && effectSlot != empty) {
                offsetHolder = offsetAnimatable;
                shownHolder = shownState;
                compact = compactLayout;
            } else {
                IndicatorEffect effect = new IndicatorEffect(compact = compactLayout, visible,
                        shownHolder = shownState, dismissible, progressAnimatable, imeInsets, density, viewSettings,
                        offsetHolder = offsetAnimatable, hiddenCallback, null);
                composerImpl.setRemembered(effect);
                effectSlot = effect;
            }
            // The effect, remembered or rebuilt, is launched with visible as its key.
            Effects.launched(composerImpl, (Lambda2) effectSlot, visibleKey);
            // nothing to draw while hidden and not yet shown
            if (!visible && !(Boolean) shownHolder.getValue()) {
                // The early exit still registers a restarter, built with 0, holding all arguments
                // and both caller masks; no slot after this point is read on this path.
                RestartScope restartScope = composerImpl.finishRestartGroup();
                if (restartScope != null) {
                    AnimatedIndicatorRestarter restarter = new AnimatedIndicatorRestarter(0);
                    restarter.visible = visible;
                    restarter.labelColor = labelColor;
                    restarter.containerColor = containerColor;
                    restarter.contentColor = contentColor;
                    restarter.contentPadding = contentPadding;
                    restarter.labelPadding = labelPadding;
                    restarter.wrapper = wrapper;
                    restarter.modifier = modifier;
                    restarter.label = label;
                    restarter.dismissible = dismissible;
                    restarter.onDismiss = onDismiss;
                    restarter.onHidden = onHidden;
                    restarter.consumeInsets = consumeInsets;
                    restarter.maxWidth = maxWidth;
                    restarter.topPadding = topPadding;
                    restarter.content = content;
                    restarter.changed = changed;
                    restarter.changed1 = changed1;
                    VarHandle.storeStoreFence();
                    restartScope.updateBlock = restarter;
                    return;
                }
                return;
            }
            // Slots below are reached only when visible or shown: task scope, drag scale starting
            // at 1.0, position state, drag animatable at 0, dismiss reader and drag lambda, each
            // created once.
            Object scopeSlot = composerImpl.getRemembered();
            if (scopeSlot == empty) {
                scopeSlot = Effects.rememberScope(composerImpl);
                composerImpl.setRemembered(scopeSlot);
            }
            TaskScope scope = (TaskScope) scopeSlot;
            ValueState shownValue = shownHolder;
            Object scaleSlot = composerImpl.getRemembered();
            if (scaleSlot == empty) {
                scaleSlot = new FloatHolder(1.0F);
                composerImpl.setRemembered(scaleSlot);
            }
            FloatHolder dragScale = (FloatHolder) scaleSlot;
            Object positionSlot = composerImpl.getRemembered();
            if (positionSlot == empty) {
                positionSlot = new PositionState(0);
                composerImpl.setRemembered(positionSlot);
            }
            PositionState positionState = (PositionState) positionSlot;
            Object dragSlot = composerImpl.getRemembered();
            if (dragSlot == empty) {
                dragSlot = ComposeUtils.animatableOf(0.0F);
                composerImpl.setRemembered(dragSlot);
            }
            AnimatableValue dragAnimatable = (AnimatableValue) dragSlot;
            // dismissAction reads onDismiss through dismissCallback and is built once, so it keeps
            // the state object from its first pass.
            MutableValueState dismissCallback = StateHelpers.rememberUpdated(onDismiss, composerImpl);
            WindowInfoSource windowInfo = (WindowInfoSource) composerImpl.readLocal(UiLocals.windowInfo);
            Object dismissSlot = composerImpl.getRemembered();
            if (dismissSlot == empty) {
                StateReader dismissReader = new StateReader(2);
                dismissSlot = dismissReader;
                dismissReader.state = dismissCallback;
                VarHandle.storeStoreFence();
                composerImpl.setRemembered(dismissSlot);
            }
            Lambda0 dismissAction = (Lambda0) dismissSlot;
            Object dragLambdaSlot = composerImpl.getRemembered();
            if (dragLambdaSlot == empty) {
                // Built once around dragAnimatable and dragScale; IndicatorContent receives the
                // same two objects, so both share one drag state.
                dragLambdaSlot = new DragUpdateLambda(dragAnimatable, dragScale, null, 3);
                composerImpl.setRemembered(dragLambdaSlot);
            }
            Lambda1 dragLambda = (Lambda1) dragLambdaSlot;
            // The current shown flag, read during composition and given to wrapper as its first
            // argument.
            Object value = shownValue.getValue();
            // Rebuilt on every pass that reaches here and never remembered, so it always carries
            // the current arguments; composableLambda wraps it under a fixed key for wrapper.
            IndicatorContent indicatorContent = new IndicatorContent();
            indicatorContent.visible = visible;
            indicatorContent.scope = scope;
            indicatorContent.dragLambda = dragLambda;
            indicatorContent.dragAnimatable = dragAnimatable;
            indicatorContent.dismissible = dismissible;
            indicatorContent.offsetAnimatable = offsetHolder;
            indicatorContent.compact = compact;
            indicatorContent.contentPadding = contentPadding;
            indicatorContent.modifier = modifier;
            indicatorContent.progressAnimatable = progressAnimatable;
            indicatorContent.windowInfo = windowInfo;
            indicatorContent.label = label;
            indicatorContent.labelColor = labelColor;
            indicatorContent.containerColor = containerColor;
            indicatorContent.contentColor = contentColor;
            indicatorContent.labelPadding = labelPadding;
            indicatorContent.consumeInsets = consumeInsets;
            indicatorContent.positionState = positionState;
            indicatorContent.dismissAction = dismissAction;
            indicatorContent.maxWidth = maxWidth;
            indicatorContent.topPadding = topPadding;
            indicatorContent.dragScale = dragScale;
            indicatorContent.content = content;
            VarHandle.storeStoreFence();
            // dirty >> 12 & 0x380 moves wrapper's flags from bits 19–21 to bits 7–9 of the mask
            // passed on, and 0x30 sets both bits of slot 1.
            wrapper.invokeWith(value, ComposeRuntime.composableLambda(-166178109, indicatorContent, composerImpl),
                    composerImpl, dirty >> 12 & 0x380 | 0x30);
        } else {
            // Skipping keeps the previous output; no slot in the body is read.
            composerImpl.skipGroup();
        }
        RestartScope restartScope = composerImpl.finishRestartGroup();
        if (restartScope != null) {
            // Built with 1 rather than the 0 used on the early-exit path; it stores every argument
            // except the composer, plus both caller masks.
            AnimatedIndicatorRestarter restarter = new AnimatedIndicatorRestarter(1);
            restarter.visible = visible;
            restarter.labelColor = labelColor;
            restarter.containerColor = containerColor;
            restarter.contentColor = contentColor;
            restarter.contentPadding = contentPadding;
            restarter.labelPadding = labelPadding;
            restarter.wrapper = wrapper;
            restarter.modifier = modifier;
            restarter.label = label;
            restarter.dismissible = dismissible;
            restarter.onDismiss = onDismiss;
            restarter.onHidden = onHidden;
            restarter.consumeInsets = consumeInsets;
            restarter.maxWidth = maxWidth;
            restarter.topPadding = topPadding;
            restarter.content = content;
            restarter.changed = changed;
            restarter.changed1 = changed1;
            VarHandle.storeStoreFence();
            restartScope.updateBlock = restarter;
        }
    }
}
