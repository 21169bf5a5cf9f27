/*
 * Builds an animated text field and its parts on a slot-based composer. TextField resolves
 * defaults: colours from the theme palette, the body style and keyboard settings. It derives a
 * label position from the value, the label and the focus state, then hands a merged style and a
 * remembered decoration lambda to TextInputs.basicTextField. OutlinedTextField animates the
 * indicator, label colour, label offset and label size, picks a drawing modifier by shape ordinal,
 * and passes the result to TextFieldLayout, which nests box and row nodes around the label, the
 * inner field and an optional trailing slot. Every composable starts a restart group, folds
 * per-parameter change bits into dirty masks, then either runs its body or skips to the group end,
 * and finally registers an update record so its scope can re-run with the same arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class TextFieldDefaults {
    /**
     * Easing curves shared by the tween animations in OutlinedTextField. EaseInOutEasing pairs
     * with OpenDurationMillis for the colour and border-width animations, and EaseInEasing pairs
     * with FadeDurationMillis for the label offset and label size.
     */
    public static final CubicBezierEasing EaseInOutEasing = new CubicBezierEasing(0.33F, 0.0F, 0.67F, 1.0F);
    public static final CubicBezierEasing EaseOutEasing = new CubicBezierEasing(0.0F, 0.0F, 0.1F, 1.0F);
    public static final CubicBezierEasing EaseInEasing = new CubicBezierEasing(0.3F, 0.0F, 0.1F, 1.0F);
    /**
     * Animation durations in milliseconds, set once in the static block below. OpenDurationMillis
     * (217) times the indicator and label colour tweens, and FadeDurationMillis (200) times the
     * label movement and resizing.
     */
    public static final int OpenDurationMillis;
    public static final int CloseDurationMillis;
    public static final int FadeDurationMillis;
    public static final int MoveDurationMillis;
    public static final int ExpandDurationMillis;

    static {
        OpenDurationMillis = 217;
        CloseDurationMillis = 250;
        FadeDurationMillis = 200;
        MoveDurationMillis = 250;
        ExpandDurationMillis = 450;
    }

    /**
     * Public text field entry point. The trailing Composer and the changed, changed1, changed2 and
     * defaults ints are composer bookkeeping. Each changed int packs the change state of ten
     * parameters, and defaults has one bit per parameter the caller omitted, which this method
     * then fills in.
     */
    public static final void TextField(String value, ComposableSlot onValueChange, Modifier3 modifier, IndicatorShape shape,
            long size, TextFieldColors colors, float labelSize, String label, boolean labelAsPlaceholder, boolean enabled,
            TextStyle textStyle, KeyboardConfig keyboardOptions, KeyboardActionSet keyboardActions, boolean singleLine,
            int maxLines, int minLines, TextTransformation visualTransformation, ComposableSlot onTextLayout,
            CursorBrush cursorBrush, Composer composer, int changed, int changed1, int changed2, int defaults) {
        // Calling getClass on value and onValueChange throws a NullPointerException right away if
        // either is null, before any group is started.
        value.getClass();
        onValueChange.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens the restart group keyed by this constant. It is closed by endRestartGroup at the
        // end, whose record lets the composer re-invoke the method on its own.
        impl.startRestartGroup(174376804);
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1. Slot k holds 2<<3k when
        // unchanged, 4<<3k when changed and 6<<3k when static, so value uses 2 or 4 and
        // onValueChange uses 16 or 32. A nonzero slot supplied by the caller is trusted as is, and
        // only a zero (unknown) slot triggers a comparison against the value remembered from the
        // last pass.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        // Slot 3 is forced to static (6<<9 = 0xc00) without any comparison. The next two slots get
        // the unchanged code when the caller left them unknown. The defaults pass overwrites
        // shape, size and colours unless that pass is skipped.
        int dirtyShape = dirty | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirtyShape = dirty | 0x2c00;
        }
        if ((0x30000 & changed) == 0) {
            dirtyShape |= 0x10000;
        }
        int dirtyLabel = dirtyShape | 0x180000;
        // Bit 0x80 of defaults means the caller omitted the label. Its slot is then marked static
        // (0xc00000), and the label later becomes the empty string, which hides it.
        int labelDefault = defaults & 0x80;
        String labelText;
        if (labelDefault != 0) {
            dirtyLabel = dirtyShape | 0xd80000;
            labelText = label;
        } else if ((changed & 0xc00000) == 0) {
            labelText = label;
            dirtyLabel |= impl.changed(label) ? 8388608 : 4194304;
        } else {
            labelText = label;
        }
        // Slots 8 and 9 of the first int are marked static unconditionally (6<<24 | 6<<27).
        int dirty0 = dirtyLabel | 0x36000000;
        // Bit 0x400 means enabled was omitted. Its slot in the second int is then static, and
        // enabled is forced to true during defaults.
        int enabledDefault = defaults & 0x400;
        int dirty1Enabled;
        if (enabledDefault != 0) {
            dirty1Enabled = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1Enabled = changed1 | (impl.changedBoolean(enabled) ? 4 : 2);
        } else {
            dirty1Enabled = changed1;
        }
        int dirty1ReadOnly = dirty1Enabled | 0x30;
        // Slot 2 of the second int either becomes static when defaults bit 0x1000 is set, or
        // records a comparison of the constant false, so it reads unchanged once a value has been
        // stored.
        if ((defaults & 0x1000) != 0) {
            dirty1ReadOnly = dirty1Enabled | 0x1b0;
        } else if ((changed1 & 0x180) == 0) {
            dirty1ReadOnly |= impl.changedBoolean(false) ? 256 : 128;
        }
        // Slots 3 to 5 of the second int are static (0x36c00). The text style slot (bits 19-21) is
        // compared only when the caller left it unknown, and it reads unchanged (2<<18) when the
        // style itself is defaulted, because the default is recomputed below.
        int dirty1Style = dirty1ReadOnly | 0x36c00;
        TextStyle style;
        if ((changed1 & 0x180000) == 0) {
            int styleBits;
            if ((defaults & 0x10000) == 0) {
                style = textStyle;
                if (impl.changed(textStyle)) {
                    styleBits = 1048576;
                } else {
                    styleBits = 524288;
                }
            } else {
                style = textStyle;
                styleBits = 524288;
            }
            dirty1Style |= styleBits;
        } else {
            style = textStyle;
        }
        // Bit 0x20000 means keyboardOptions was omitted. Its slot then becomes static and
        // KeyboardConfig.Default is used later.
        int keyboardDefault = defaults & 0x20000;
        KeyboardConfig options;
        if (keyboardDefault != 0) {
            dirty1Style |= 0xc00000;
            options = keyboardOptions;
        } else {
            options = keyboardOptions;
            if ((changed1 & 0xc00000) == 0) {
                dirty1Style |= !impl.changed(keyboardOptions) ? 4194304 : 8388608;
            }
        }
        int dirty1 = dirty1Style | 0x36000000;
        // Slot 0 of the third int is static, singleLine is compared only if its slot is unknown,
        // and the fixed pattern 0x5b6c80 fills the remaining slots with unchanged or static codes
        // without comparing them.
        int dirty2Base = changed2 | 6;
        int dirty2 = ((changed2 & 0x30) == 0 ? dirty2Base | (impl.changedBoolean(singleLine) ? 32 : 16) : dirty2Base) | 0x5b6c80;
        TextTransformation transformation;
        CursorBrush brush;
        TextFieldColors fieldColors;
        IndicatorShape fieldShape;
        ComposableSlot textLayout;
        KeyboardActionSet actions;
        // The mask 0x12492493 keeps bit 0 plus the low bit of every slot. 306783378 (0x12492492)
        // is that pattern with bit 0 clear, which is what every slot reading 2 or 6 gives. A
        // changed slot (4) or unknown slot (0) clears its low bit, so the comparison becomes true
        // and the body must run. If all three ints match, the composer may skip to the group end.
        if (impl.shouldExecute(dirty0 & 1,
                (dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x492493) != 4793490)) {
            // Default values are resolved inside their own group. If bit 0 of changed is set and
            // the composer says the stored defaults are still valid, that group is skipped and the
            // caller's values are reused. Otherwise the omitted values are recomputed.
            impl.startDefaults();
            EmptyMarker empty = ComposerConstants.Empty;
            int dirtyOut;
            int dirtyExtra;
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                fieldColors = colors;
                actions = keyboardActions;
                brush = cursorBrush;
                // Clears bits 13-18, the size and colours slots, so that later bit packing sees
                // them as unknown rather than as stale flags.
                dirtyOut = dirty0 & ~0x7e000;
                dirtyExtra = dirty2 & 0xfe3ffc7f;
                dirty1 = (defaults & 0x10000) != 0 ? dirty1 & ~0x380000 : dirty1;
                transformation = visualTransformation;
                textLayout = onTextLayout;
            } else {
                // In this branch the shape is reassigned to Line whatever the caller passed, and
                // its ordinal then selects one of three preset sizes. Any ordinal other than 0, 1
                // or 2 calls noWhenBranchMatched and the method returns.
                IndicatorShape lineShape = IndicatorShape.Line;
                float focusedThickness = TextFieldDimens.FocusedIndicatorThickness;
                shape = lineShape;
                int ordinal = shape.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            PlainTextTransformation.noWhenBranchMatched();
                            return;
                        }
                        size = TextFieldDimens.TertiaryShapeSize;
                    } else {
                        size = TextFieldDimens.SecondaryShapeSize;
                    }
                } else {
                    size = TextFieldDimens.PrimaryShapeSize;
                }
                long background = ThemeColor.Transparent;
                CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.LocalColorScheme;
                // Reads the colour palette through the composition local once per colour. The
                // accent is read twice and fills both labelColor and accentColor. The muted and
                // disabled colours come out of state holders, so reading them here subscribes this
                // scope to their changes.
                long accent = ((ColorPalette) impl.consume(colorSchemeLocal)).accent();
                long focus = ((ColorPalette) impl.consume(colorSchemeLocal)).focusColor();
                long outline = ((ColorPalette) impl.consume(colorSchemeLocal)).outlineColor();
                long secondary = ((ColorPalette) impl.consume(colorSchemeLocal)).secondaryColor();
                long muted = ((ThemeColor) ((ColorPalette) impl.consume(colorSchemeLocal)).mutedColor.getValue()).value;
                long accentRepeat = ((ColorPalette) impl.consume(colorSchemeLocal)).accent();
                long disabledContent = ((ThemeColor) ((ColorPalette) impl.consume(colorSchemeLocal)).disabledContentColor.getValue()).value;
                // The non-short-circuit | makes every changedLong call run on every pass. Each
                // call records its value in order, so the next pass compares the same slot
                // positions even after one comparison reports a change.
                boolean colorsChanged = impl.changedLong(background) | impl.changedLong(accent) | impl.changedLong(focus)
                        | impl.changedLong(outline) | impl.changedLong(secondary) | impl.changedLong(muted)
                        | impl.changedLong(accentRepeat) | impl.changedLong(disabledContent);
                Object rememberedColors = impl.rememberedValue();
                // A new colours object is built when any of the eight colours differs from the
                // last pass or when nothing is remembered yet. With an unchanged theme the same
                // instance is reused.
                if (colorsChanged || rememberedColors == empty) {
                    TextFieldColors created = new TextFieldColors();
                    rememberedColors = created;
                    created.containerColor = background;
                    created.labelColor = accent;
                    created.focusedIndicatorColor = focus;
                    created.unfocusedIndicatorColor = outline;
                    created.secondaryColor = secondary;
                    created.mutedColor = muted;
                    created.accentColor = accentRepeat;
                    created.disabledContentColor = disabledContent;
                    // The store-store fence keeps the field writes ahead of publishing the object
                    // to the slot table, so no reader of the remembered value sees it half filled.
                    VarHandle.storeStoreFence();
                    impl.updateRememberedValue(rememberedColors);
                }
                fieldColors = (TextFieldColors) rememberedColors;
                // Slots 4 and 5 are cleared again, because size and colours were just recomputed.
                dirtyOut = dirty0 & ~0x7e000;
                labelText = labelDefault != 0 ? "" : label;
                enabled = enabledDefault != 0 ? true : enabled;
                if ((defaults & 0x10000) != 0) {
                    Object typeStyle = ((TypeStyles) impl.consume(TypographyLocals.LocalTypeStyles)).bodyStyle();
                    boolean typeStyleChanged = impl.changed(typeStyle);
                    // dirtyOut >> 9 & 0xe extracts the shape slot as an even value from 0 to 14,
                    // and XOR with 6 gives more than 4 only for 0 or for 8 and above. The shape
                    // slot was set to 6 earlier, so 6^6 = 0 and the && skips the ordinal
                    // comparison. Whether the body style is stored again then depends only on
                    // whether it changed or nothing was remembered.
                    boolean shouldStore = (((dirtyOut >> 9 & 0xe | 0x30) & 0xe ^ 6) > 4 && impl.changedInt(shape.ordinal())) | typeStyleChanged;
                    Object rememberedTypeStyle = impl.rememberedValue();
                    if (!shouldStore && rememberedTypeStyle != empty) {
                        typeStyle = rememberedTypeStyle;
                    } else {
                        IndicatorShape rectangleShape = IndicatorShape.Rectangle;
                        impl.updateRememberedValue(typeStyle);
                    }
                    style = (TextStyle) typeStyle;
                    // Clearing the style slot makes it read as unknown (0) further down. 0 XOR
                    // 0x180000 exceeds 1048576, so the merged-style check compares the freshly
                    // chosen style against the remembered one.
                    dirty1 &= ~0x380000;
                } else {
                    style = textStyle;
                }
                options = keyboardDefault != 0 ? KeyboardConfig.Default : keyboardOptions;
                actions = KeyboardActionSet.Default;
                // maxLines is overwritten here: a single-line field gets 1 and any other field
                // gets Integer.MAX_VALUE, whatever the caller passed.
                maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                PlainTextTransformation noTransformation = TextTransformations.None;
                // The layout callback is created once per position and then reused. On this path
                // the caller's onTextLayout is replaced by it.
                Object layoutCallback = impl.rememberedValue();
                if (layoutCallback == empty) {
                    layoutCallback = new Mapper(26);
                    impl.updateRememberedValue(layoutCallback);
                }
                textLayout = (ComposableSlot) layoutCallback;
                // The cursor brush uses the focused indicator colour, so it follows a theme change
                // through the remembered colours object.
                brush = new SolidCursorBrush(fieldColors.focusedIndicatorColor);
                dirtyExtra = dirty2 & 0xfe3ffc7f;
                // labelAsPlaceholder, labelSize and minLines are reset to true, 10 and 1 on this
                // path, whether or not the caller supplied them.
                labelAsPlaceholder = true;
                transformation = noTransformation;
                labelSize = 10.0F;
                minLines = 1;
            }
            fieldShape = shape;
            impl.endDefaults();
            // The interaction tracker lives in its own replace group and is created only on the
            // first pass. Focus changes reported through it therefore keep reaching the same
            // instance across recompositions.
            impl.startReplaceGroup(-2049665225);
            Object rememberedSource = impl.rememberedValue();
            if (rememberedSource == empty) {
                rememberedSource = InteractionTrackers.create();
                impl.updateRememberedValue(rememberedSource);
            }
            InteractionTracker interactionSource = (InteractionTracker) rememberedSource;
            impl.end(false);
            // Turns the tracker's interactions into observable focus state. Reading it below makes
            // this scope recompose when focus changes.
            MutableState focusedState = ComposeUtils.collectFocusState(interactionSource, impl);
            int hasValue;
            if (value.length() > 0) {
                hasValue = 1;
            } else {
                hasValue = 0;
            }
            // The label is treated as focused only while the field is enabled. Focus on a disabled
            // field therefore never floats the label.
            int focusedAndEnabled = ((Boolean) focusedState.getValue()).booleanValue() && enabled ? 1 : 0;
            // An empty label gives Hidden. Take label "Name": with labelAsPlaceholder true, an
            // empty value gives Normal and "a" gives Placeholder. With labelAsPlaceholder false,
            // an empty value with no focus gives Normal, and either a non-empty value or focus
            // while enabled gives Floating.
            LabelPosition position = labelText.length() == 0 ? LabelPosition.Hidden
                    : labelAsPlaceholder ? hasValue != 0 ? LabelPosition.Placeholder : LabelPosition.Normal
                            : hasValue == 0 && focusedAndEnabled == 0 ? LabelPosition.Normal : LabelPosition.Floating;
            // Both callbacks are wrapped in state that is refreshed each pass. Remembered objects
            // capture the state rather than the lambda, so they need not be rebuilt when the
            // caller passes a new lambda.
            MutableState valueChangeState = ComposeHelpersKt.rememberUpdated(onValueChange, impl);
            State textLayoutState = ComposeHelpersKt.rememberUpdated(textLayout, impl);
            long textColor = ((ThemeColor) impl.consume(ContentColorLocals.LocalContentColor)).value;
            long disabledColor = fieldColors.disabledContentColor;
            // The style is compared only when its slot is unknown or out of range (XOR test as
            // above). The style also counts as changed when its slot reads 4, when the content
            // colour changes, or when the enabled slot (bits 1-3) reads changed. The | operators
            // keep changedLong evaluated on every pass.
            boolean styleInputsChanged = ((dirty1 & 0x380000 ^ 0x180000) > 1048576 && impl.changed(style)
                    || (dirty1 & 0x180000) == 1048576) | impl.changedLong(textColor) | (dirty1 & 0xe) == 4;
            boolean styleChanged = impl.changedLong(disabledColor) | styleInputsChanged;
            Object rememberedStyle = impl.rememberedValue();
            if (styleChanged || rememberedStyle == empty) {
                // Enabled fields take the style's own colour when it has one. Disabled fields
                // always use the disabled content colour from the remembered colours object.
                if (enabled) {
                    long styleColor = style.color();
                    // 16L marks an unspecified color, so the content color is kept
                    if (styleColor != 16L) {
                        textColor = styleColor;
                    }
                } else {
                    textColor = fieldColors.disabledContentColor;
                }
                // Copies the style with the chosen colour as its only override and caches it until
                // one of the inputs above changes.
                rememberedStyle = TextStyle.copy(style, textColor, 0L, null, 0L, 16777214);
                impl.updateRememberedValue(rememberedStyle);
            }
            TextStyle mergedStyle = (TextStyle) rememberedStyle;
            // With an empty key array nothing can invalidate the saved state, so the remembered
            // factory creates it once and later passes get the same state back.
            Object[] saveKeys = new Object[0];
            Object stateFactory = impl.rememberedValue();
            if (stateFactory == empty) {
                stateFactory = new StateFactory(26);
                impl.updateRememberedValue(stateFactory);
            }
            MutableState savedState = (MutableState) ComposeHelpersKt.rememberSaveable(saveKeys, (ContentFunction) stateFactory, impl);
            // This replace group is opened and closed empty, which keeps the sequence of groups
            // identical on every pass.
            impl.startReplaceGroup(-2048794342);
            impl.end(false);
            impl.startReplaceGroup(-2048689934);
            // The forwarder is rebuilt only when the state holder itself changes. Because it reads
            // the latest callback from that state, basicTextField gets a stable onChange even when
            // the caller passes a fresh lambda each time.
            boolean forwarderChanged = impl.changed(valueChangeState);
            Object rememberedForwarder = impl.rememberedValue();
            if (forwarderChanged || rememberedForwarder == empty) {
                ValueChangeForwarder forwarder = new ValueChangeForwarder(7);
                rememberedForwarder = forwarder;
                forwarder.state = valueChangeState;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedForwarder);
            }
            ComposableSlot onChange = (ComposableSlot) rememberedForwarder;
            impl.end(false);
            ComposableSlot currentTextLayout = (ComposableSlot) textLayoutState.getValue();
            // Collects everything the decoration lambda needs. rememberLambda keys it with the
            // constant, so the lambda stays at the same position while its captured inputs come
            // from this object.
            TextFieldState decoration = new TextFieldState();
            decoration.label = labelText;
            decoration.labelPosition = position;
            decoration.textStyle = mergedStyle;
            decoration.colors = fieldColors;
            decoration.labelSize = labelSize;
            decoration.size = size;
            decoration.shape = fieldShape;
            decoration.enabled = enabled;
            decoration.savedState = savedState;
            decoration.focusedState = focusedState;
            VarHandle.storeStoreFence();
            ComposeLambda2 decorationBox = ComposeUtils.rememberLambda(909443783, decoration, impl);
            // Re-packs dirty flags into the slot layout of basicTextField. dirtyOut & 0x38e keeps
            // slots 0 and 2 (value and modifier) but drops slot 1, because onChange is the
            // remembered forwarder rather than the caller's lambda. Shifting the second int left
            // by 9 moves its slot 0 (enabled, bits 1-3) into bits 10-12, which is slot 3 and
            // matches enabled being the fourth argument. For example, a changed enabled flag 4
            // becomes 4<<9 = 2048.
            int shiftedLeft = dirty1 << 9;
            int shiftedRight = dirty1 >> 3;
            TextInputs.basicTextField(value, onChange, modifier, enabled, mergedStyle, options, actions, singleLine, maxLines,
                    minLines, transformation, currentTextLayout, interactionSource, brush, decorationBox, impl,
                    dirtyOut & 0x38e | shiftedLeft & 0x1c00 | shiftedLeft & 0xe000 | shiftedRight & 0x380000
                            | shiftedRight & 0x1c00000 | dirtyExtra << 21 & 0xe000000,
                    196614, 0);
        } else {
            // Skip path: nothing is emitted, and the caller's arguments are kept as they are for
            // the restart record.
            impl.skipToGroupEnd();
            fieldShape = shape;
            fieldColors = colors;
            labelText = label;
            style = textStyle;
            options = keyboardOptions;
            actions = keyboardActions;
            transformation = visualTransformation;
            textLayout = onTextLayout;
            brush = cursorBrush;
        }
        // endRestartGroup returns a scope only when recomposition may need to re-run this call.
        // The record holds the values resolved in this pass together with the original changed and
        // defaults ints, so a re-run recomputes its dirty bits the same way.
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            TextFieldUpdate update = new TextFieldUpdate();
            update.value = value;
            update.onValueChange = onValueChange;
            update.modifier = modifier;
            update.shape = fieldShape;
            update.size = size;
            update.colors = fieldColors;
            update.labelSize = labelSize;
            update.label = labelText;
            update.labelAsPlaceholder = labelAsPlaceholder;
            update.enabled = enabled;
            update.textStyle = style;
            update.keyboardOptions = options;
            update.keyboardActions = actions;
            update.singleLine = singleLine;
            update.maxLines = maxLines;
            update.minLines = minLines;
            update.visualTransformation = transformation;
            update.onTextLayout = textLayout;
            update.cursorBrush = brush;
            update.changed = changed;
            update.changed1 = changed1;
            update.changed2 = changed2;
            update.defaults = defaults;
            // The fence orders the record's field writes before it becomes visible as the scope's
            // block.
            VarHandle.storeStoreFence();
            scope.block = update;
        }
    }

    /**
     * Decoration composable: animates the indicator, the label colour, the label offset and the
     * label size from the focus and enabled flags, picks an indicator drawing for the shape, and
     * lays out label, field and trailing controls through TextFieldLayout.
     */
    public static final void OutlinedTextField(String label, LabelPosition labelPosition, float labelSize, TextFieldColors colors,
            float indicatorThickness, long size, IndicatorShape shape, boolean enabled, String trailingText,
            boolean trailingTextVisible, boolean trailingEnabled, ContentFunction onClear, Boolean passwordVisible,
            ContentFunction onTogglePassword, boolean focused, ComposableContent innerTextField, Composer composer,
            int changed, int changed1) {
        long unfocusedIndicatorColor = colors.unfocusedIndicatorColor;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1501141394);
        // Unlike TextField, the first int compares every parameter without checking the caller's
        // slot and ORs the result into the caller's bits. Slots 7 and 9 compare the constant
        // false.
        int dirtyLabel = changed | (impl.changed(label) ? 4 : 2);
        boolean positionChanged = impl.changedInt(labelPosition.ordinal());
        int dirtyPosition = (positionChanged ? 32 : 16) | dirtyLabel;
        boolean labelSizeChanged = impl.changedFloat(labelSize);
        int dirtyLabelSize = dirtyPosition | (labelSizeChanged ? 256 : 128);
        boolean colorsChanged = impl.changed(colors);
        int dirtyColors = dirtyLabelSize | (colorsChanged ? 2048 : 1024);
        boolean thicknessChanged = impl.changedFloat(indicatorThickness);
        int dirtyThickness = dirtyColors | (thicknessChanged ? 16384 : 8192);
        boolean sizeChanged = impl.changedLong(size);
        int dirtySize = dirtyThickness | (sizeChanged ? 131072 : 65536);
        boolean shapeChanged = impl.changedInt(shape.ordinal());
        int dirtyShape = (shapeChanged ? 1048576 : 524288) | dirtySize;
        boolean readOnlyChanged = impl.changedBoolean(false);
        int dirtyReadOnly = dirtyShape | (readOnlyChanged ? 8388608 : 4194304);
        boolean enabledChanged = impl.changedBoolean(enabled);
        int dirtyAll = dirtyReadOnly | (enabledChanged ? 67108864 : 33554432) | (impl.changedBoolean(false) ? 536870912 : 268435456);
        int dirty1;
        // The second int compares only slots the caller left unknown. Slots 6 and 7 compare null,
        // which keeps their positions in the slot table consistent with TextFieldLayout's matching
        // null slots.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (impl.changed(trailingText) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= impl.changedBoolean(trailingTextVisible) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= impl.changedBoolean(trailingEnabled) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= impl.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= impl.changed(passwordVisible) ? 16384 : 8192;
        }
        if ((0x30000 & changed1) == 0) {
            dirty1 |= impl.changedInstance(onTogglePassword) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= impl.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= impl.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= impl.changedBoolean(focused) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= impl.changedInstance(innerTextField) ? 536870912 : 268435456;
        }
        // Same skip test as in TextField: the body runs unless every slot in both ints reads 2 or
        // 6 and bit 0 is clear.
        if (impl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            // The indicator thickness animates toward the focused value only while the field is
            // both enabled and focused.
            State thicknessState = DpAnimations.animate(enabled && focused ? TextFieldDimens.FocusedIndicatorThickness
                    : TextFieldDimens.UnfocusedIndicatorThickness, null, impl, 0, 14);
            long indicatorTarget = enabled && focused ? colors.focusedIndicatorColor : unfocusedIndicatorColor;
            int colorDuration = TextFieldDefaults.OpenDurationMillis;
            CubicBezierEasing colorEasing = TextFieldDefaults.EaseInOutEasing;
            // Four animations share a 217 ms ease-in-out tween. The indicator colour target
            // switches with focus, and the other three track fixed colours or widths, so those
            // three move only when colours or dimensions change.
            State indicatorColorState = ColorAnimations.animate(indicatorTarget, ComposeUtils.tween(colorDuration, colorEasing, 2), null, impl, 48, 12);
            State unfocusedColorState = ColorAnimations.animate(colors.unfocusedIndicatorColor, ComposeUtils.tween(colorDuration, colorEasing, 2), null, impl, 48, 12);
            State borderWidthState = DpAnimations.animate(TextFieldDimens.UnfocusedIndicatorThickness, ComposeUtils.tween(colorDuration, colorEasing, 2), impl, 48, 12);
            State focusedColorState = ColorAnimations.animate(colors.focusedIndicatorColor, ComposeUtils.tween(colorDuration, colorEasing, 2), null, impl, 48, 12);
            Object rememberedFocus = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.Empty;
            if (rememberedFocus == empty) {
                // Both animatables start at 1 when the field is focused on its first pass and at 0
                // otherwise. Being remembered, later passes do not reset them, and the launched
                // effect below drives them.
                rememberedFocus = GraphicsUtils.animatable(focused ? 1.0F : 0.0F);
                impl.updateRememberedValue(rememberedFocus);
            }
            FloatAnimatable focusProgress = (FloatAnimatable) rememberedFocus;
            Object rememberedLine = impl.rememberedValue();
            if (rememberedLine == empty) {
                rememberedLine = GraphicsUtils.animatable(focused ? 1.0F : 0.0F);
                impl.updateRememberedValue(rememberedLine);
            }
            FloatAnimatable lineProgress = (FloatAnimatable) rememberedLine;
            FloatAnimatable lineAnimatable;
            // Only the Line shape launches the focus effect, with the boxed focused and enabled
            // flags as keys. Other shapes open an empty replace group so the group structure stays
            // the same size.
            if (shape == IndicatorShape.Line) {
                impl.startReplaceGroup(1306313668);
                Boolean focusedKey = focused;
                Boolean enabledKey = enabled;
                // The effect object is rebuilt when the focused slot (bits 25-27 of the second
                // int) or the enabled slot (bits 25-27 of the first) reads changed (4<<24), or
                // when either animatable instance differs.
                boolean keysChanged = (dirty1 & 0xe000000) == 67108864 | (dirtyAll & 0xe000000) == 67108864
                        | impl.changedInstance(lineProgress) | impl.changedInstance(focusProgress);
                Object rememberedEffect = impl.rememberedValue();
                Object effect;
                if (!keysChanged && rememberedEffect != empty) {
                    effect = rememberedEffect;
                    lineAnimatable = lineProgress;
                } else {
                    lineAnimatable = lineProgress;
                    effect = new FloatTransform(focused, enabled, lineAnimatable, focusProgress, null);
                    impl.updateRememberedValue(effect);
                }
                LayoutEffects.launchedEffectWithKeys(focusedKey, enabledKey, (ComposableContent) effect, impl);
                impl.end(false);
            } else {
                lineAnimatable = lineProgress;
                impl.startReplaceGroup(1307186256);
                impl.end(false);
            }
            // The shake animatable starts at 0. Its launcher is rebuilt only when slot 9 of the
            // first int reads changed or the animatable instance changes. The effect key is the
            // constant FALSE, so the key alone never changes between passes.
            Object rememberedShake = impl.rememberedValue();
            if (rememberedShake == empty) {
                rememberedShake = GraphicsUtils.animatable(0.0F);
                impl.updateRememberedValue(rememberedShake);
            }
            FloatAnimatable shakeAnimatable = (FloatAnimatable) rememberedShake;
            Boolean effectKey = Boolean.FALSE;
            int lastFlagBits = dirtyAll & 0x70000000;
            boolean launcherChanged = lastFlagBits == 536870912 | impl.changedInstance(shakeAnimatable);
            Object rememberedLauncher = impl.rememberedValue();
            if (launcherChanged || rememberedLauncher == empty) {
                rememberedLauncher = new AnimationLauncher(shakeAnimatable, null, 7);
                impl.updateRememberedValue(rememberedLauncher);
            }
            LayoutEffects.launchedEffect(impl, (ComposableContent) rememberedLauncher, effectKey);
            long labelColorTarget;
            // Disabled fields move the label colour toward the disabled content colour, and
            // enabled fields toward the palette's label colour, with the same 217 ms tween.
            if (!enabled) {
                labelColorTarget = colors.disabledContentColor;
            } else {
                labelColorTarget = colors.labelColor;
            }
            State labelColorState = ColorAnimations.animate(labelColorTarget, ComposeUtils.tween(colorDuration, colorEasing, 2), null, impl, 48, 12);
            LabelPosition floating = LabelPosition.Floating;
            // A floating label moves up by half the field height: a height of 56 gives -28. Every
            // other position animates back to 0, over 200 ms with the ease-in curve.
            float labelOffset = labelPosition == floating ? -DpSizes.height(size) / 2.0F : 0.0F;
            int labelDuration = TextFieldDefaults.FadeDurationMillis;
            CubicBezierEasing labelEasing = TextFieldDefaults.EaseInEasing;
            State labelOffsetState = DpAnimations.animate(labelOffset, ComposeUtils.tween(labelDuration, labelEasing, 2), impl, 48, 12);
            float targetLabelSize;
            // Positions mapped to case 1 by the switch table take the fixed FloatingLabelSize.
            // Every other position animates toward the caller's labelSize.
            switch (TextFieldSwitchMaps.$SwitchMap$unnamed$LabelPosition[labelPosition.ordinal()]) {
                case 1:
                    targetLabelSize = TextFieldDimens.FloatingLabelSize;
                    break;
                default:
                    targetLabelSize = labelSize;
                    break;
            }
            State labelSizeState = DpAnimations.animate(targetLabelSize, ComposeUtils.tween(labelDuration, labelEasing, 2), impl, 48, 12);
            LabelFontWeight labelWeight;
            // The emphasized weight is used only for a floating label on the Rectangle shape.
            if (labelPosition == floating && shape == IndicatorShape.Rectangle) {
                labelWeight = LabelFontWeight.Emphasized;
            } else {
                labelWeight = LabelFontWeight.Standard;
            }
            // The shape ordinal picks the indicator drawing. 0 draws a container and indicator
            // line, 1 draws a border behind the content, and 2 adds no drawing. Any other ordinal
            // calls noWhenBranchMatched and returns.
            int shapeOrdinal = shape.ordinal();
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier3 indicatorModifier;
            Modifier3 baseModifier;
            if (shapeOrdinal != 0) {
                if (shapeOrdinal != 1) {
                    if (shapeOrdinal != 2) {
                        impl.startReplaceGroup(-511951778);
                        impl.end(false);
                        PlainTextTransformation.noWhenBranchMatched();
                        return;
                    }
                    impl.startReplaceGroup(-511912166);
                    impl.end(false);
                    indicatorModifier = root;
                    baseModifier = indicatorModifier;
                } else {
                    impl.startReplaceGroup(-511938525);
                    // The border drawer is rebuilt when slot 7, 8 or 9 of the first int reads
                    // changed, or when any of the five states or animatables it captures is a
                    // different instance.
                    boolean borderChanged = (dirtyAll & 0x1c00000) == 8388608 | lastFlagBits == 536870912
                            | (dirtyAll & 0xe000000) == 67108864 | impl.changed(borderWidthState)
                            | impl.changed(unfocusedColorState) | impl.changedInstance(lineAnimatable)
                            | impl.changed(focusedColorState) | impl.changedInstance(focusProgress);
                    Object rememberedBorder = impl.rememberedValue();
                    if (borderChanged || rememberedBorder == empty) {
                        BorderDrawer drawer = new BorderDrawer(10);
                        rememberedBorder = drawer;
                        drawer.widthState = borderWidthState;
                        drawer.colorState = unfocusedColorState;
                        drawer.lineProgress = lineAnimatable;
                        drawer.focusedColorState = focusedColorState;
                        drawer.focusProgress = focusProgress;
                        VarHandle.storeStoreFence();
                        impl.updateRememberedValue(rememberedBorder);
                    }
                    indicatorModifier = DrawModifiers.drawBehind(root, (ComposableSlot) rememberedBorder);
                    impl.end(false);
                    baseModifier = root;
                }
            } else {
                impl.startReplaceGroup(-511946668);
                // The flags move the thickness slot (bits 13-15) down by 6 into bits 7-9, the
                // callee's third parameter, and mark slot 0 for the root modifier as static (6).
                Modifier3 background = Borders.drawIndicator(root, colors.containerColor, indicatorThickness, impl, dirtyAll >> 6 & 0x380 | 6);
                boolean thicknessReaderChanged = impl.changed(thicknessState);
                Object rememberedThickness = impl.rememberedValue();
                if (thicknessReaderChanged || rememberedThickness == empty) {
                    // The thickness and colour readers wrap the animation states, so a drawer
                    // rebuilt only on identity changes can still read current animated values when
                    // it draws.
                    StateReader reader = new StateReader(4);
                    rememberedThickness = reader;
                    reader.state = thicknessState;
                    VarHandle.storeStoreFence();
                    impl.updateRememberedValue(rememberedThickness);
                }
                ContentFunction thicknessProvider = (ContentFunction) rememberedThickness;
                boolean colorReaderChanged = impl.changed(indicatorColorState);
                Object rememberedColor = impl.rememberedValue();
                if (colorReaderChanged || rememberedColor == empty) {
                    ColorStateReader reader = new ColorStateReader(1);
                    rememberedColor = reader;
                    reader.state = indicatorColorState;
                    VarHandle.storeStoreFence();
                    impl.updateRememberedValue(rememberedColor);
                }
                ContentFunction colorProvider = (ContentFunction) rememberedColor;
                int shifted = dirtyAll >> 3;
                background.getClass();
                thicknessProvider.getClass();
                colorProvider.getClass();
                // The draw flag comes from a composition local, so a change in it rebuilds the
                // indicator drawer.
                boolean drawFlag = (Boolean) impl.consume(DrawFlagLocals.LocalDrawFlag);
                baseModifier = root;
                // shifted & 0x1c00 is the thickness slot. It is compared only when unknown or out
                // of range, or counts as changed when it reads 4 (2048). The provider identities,
                // a constant float and the draw flag complete the key. The | operators keep every
                // comparison running on each pass.
                boolean drawerChanged = ((shifted & 0x1c00 ^ 0xc00) > 2048 && impl.changedFloat(indicatorThickness)
                        || (shifted & 0xc00) == 2048) | impl.changed(thicknessProvider)
                        | impl.changedFloat(1.2819F) | impl.changedBoolean(drawFlag) | impl.changed(colorProvider);
                Object rememberedDrawer = impl.rememberedValue();
                if (drawerChanged || rememberedDrawer == empty) {
                    IndicatorDrawer drawer = new IndicatorDrawer(1);
                    rememberedDrawer = drawer;
                    drawer.thickness = indicatorThickness;
                    drawer.thicknessProvider = thicknessProvider;
                    drawer.drawFlag = drawFlag;
                    drawer.colorProvider = colorProvider;
                    VarHandle.storeStoreFence();
                    impl.updateRememberedValue(rememberedDrawer);
                }
                indicatorModifier = DrawModifiers.drawWithContent(background, (ComposableSlot) rememberedDrawer);
                impl.end(false);
            }
            boolean hasTrailing;
            // Trailing content exists when there is trailing text, a clear callback or a
            // password-visibility value. With none, the trailing slot stays null and
            // TextFieldLayout emits nothing for it.
            if (trailingText == null && onClear == null && passwordVisible == null) {
                hasTrailing = false;
            } else {
                hasTrailing = true;
            }
            ComposeLambda2 trailingContent;
            if (!hasTrailing) {
                impl.startReplaceGroup(1310783868);
                impl.end(false);
                trailingContent = null;
            } else {
                impl.startReplaceGroup(1310863941);
                // Captures the trailing inputs for a remembered lambda. rememberLambda's constant
                // key keeps the lambda at the same position while the captured values refresh.
                HelperTextState trailing = new HelperTextState();
                trailing.onClear = onClear;
                trailing.passwordVisible = passwordVisible;
                trailing.size = size;
                trailing.text = trailingText;
                trailing.textVisible = trailingTextVisible;
                trailing.colors = colors;
                trailing.enabled = trailingEnabled;
                trailing.onTogglePassword = onTogglePassword;
                VarHandle.storeStoreFence();
                trailingContent = ComposeUtils.rememberLambda(-560268377, trailing, impl);
                impl.end(false);
            }
            // The size modifier is rebuilt when the trailing presence flips or when the size slot
            // reads changed (131072 = 4<<15).
            boolean sizeModifierChanged = impl.changedBoolean(false) | impl.changedBoolean(hasTrailing) | (dirtyAll & 0x70000) == 131072;
            Object rememberedSize = impl.rememberedValue();
            if (sizeModifierChanged || rememberedSize == empty) {
                // Without trailing content the field gets exactly the width and height of size.
                // With trailing content it uses sizeIn for the width and heightIn with the field
                // height as its bound instead of a fixed size.
                rememberedSize = !hasTrailing ? LayoutModifiers.size(baseModifier, DpSizes.width(size), DpSizes.height(size))
                        : LayoutModifiers.heightIn(LayoutModifiers.sizeIn(baseModifier, DpSizes.width(size), 0.0F, 0.0F, 0.0F, 14), 0.0F, DpSizes.height(size), 1);
                impl.updateRememberedValue(rememberedSize);
            }
            Modifier3 fieldModifier = (Modifier3) rememberedSize;
            // Reading the animated label size and colour here subscribes this composable, so it
            // recomposes on every animation frame of those two values.
            float currentLabelSize = ((DpValue) labelSizeState.getValue()).value;
            long currentLabelColor = ((ThemeColor) labelColorState.getValue()).value;
            // Offset and shake are passed as remembered reader functions instead of read values,
            // so their frames do not recompose this scope. Each reader is recreated only when its
            // state or animatable instance changes.
            boolean offsetReaderChanged = impl.changed(labelOffsetState);
            Object rememberedOffset = impl.rememberedValue();
            if (offsetReaderChanged || rememberedOffset == empty) {
                StateReader reader = new StateReader(5);
                rememberedOffset = reader;
                reader.state = labelOffsetState;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedOffset);
            }
            ContentFunction labelOffsetProvider = (ContentFunction) rememberedOffset;
            boolean shakeReaderChanged = impl.changedInstance(shakeAnimatable);
            Object rememberedShakeReader = impl.rememberedValue();
            if (shakeReaderChanged || rememberedShakeReader == empty) {
                AnimatableReader reader = new AnimatableReader(15);
                rememberedShakeReader = reader;
                reader.animatable = shakeAnimatable;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedShakeReader);
            }
            // Re-packs flags for TextFieldLayout. Label slot 0 stays at bits 1-3. Position bits
            // 4-6 shift left 9 into bits 13-15 (callee slot 4), so a changed position 32 becomes
            // 16384. Size bits 16-18 move to bits 22-24, and the null slot 6 of the second int
            // moves to the callee's slot 8. In the second int, bits 22-24 and 28-30 move to slots
            // 0 and 3.
            TextFieldLayout(label, currentLabelSize, labelWeight, currentLabelColor, labelPosition, labelOffsetProvider,
                    (ContentFunction) rememberedShakeReader, size, trailingContent, indicatorModifier, fieldModifier,
                    innerTextField, impl,
                    dirtyAll & 0xe | dirtyAll << 9 & 0xe000 | dirtyAll << 6 & 0x1c00000 | dirty1 << 6 & 0xe000000,
                    dirty1 >> 21 & 0xe | dirty1 >> 18 & 0x1c00);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart record re-invokes with the same arguments. Only changed1 of the two
            // changed ints is stored in it.
            OutlinedTextFieldUpdate update = new OutlinedTextFieldUpdate();
            update.label = label;
            update.labelPosition = labelPosition;
            update.labelSize = labelSize;
            update.colors = colors;
            update.indicatorThickness = indicatorThickness;
            update.size = size;
            update.shape = shape;
            update.enabled = enabled;
            update.trailingText = trailingText;
            update.trailingTextVisible = trailingTextVisible;
            update.trailingEnabled = trailingEnabled;
            update.onClear = onClear;
            update.passwordVisible = passwordVisible;
            update.onTogglePassword = onTogglePassword;
            update.focused = focused;
            update.innerTextField = innerTextField;
            update.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.block = update;
        }
    }

    /**
     * Small clickable circular button that draws an icon in the given colour and calls onClick
     * when tapped.
     */
    public static final void HelperTextSlot(long color, ContentFunction onClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1347562007);
        // Both parameters are always compared, so color uses 2 or 4 and onClick uses 16 or 32.
        int dirty = changed | (impl.changedLong(color) ? 4 : 2) | (impl.changedInstance(onClick) ? 32 : 16);
        // 0x13 keeps bit 0 and the low bit of both slots, and 18 is both slots unchanged with bit
        // 0 clear. Only then may the body be skipped.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            MutableState clickState = ComposeHelpersKt.rememberUpdated(onClick, impl);
            float buttonSize = TextFieldDimens.IconButtonSize;
            ModifierRoot root = ModifierRoot.INSTANCE;
            // The button has the icon-button size and a circle clip, so it is both drawn and
            // hit-tested as a circle.
            Modifier3 clipped = GraphicsUtils.clip(SizeModifiers.size(root, buttonSize), CircleShapes.Circle);
            boolean clickChanged = impl.changed(clickState);
            Object rememberedClick = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.Empty;
            // The click forwarder reads the latest onClick from the updated state, so it is
            // rebuilt only when that state holder changes, not when the lambda does.
            if (clickChanged || rememberedClick == empty) {
                ClickForwarder forwarder = new ClickForwarder(25);
                rememberedClick = forwarder;
                forwarder.state = clickState;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedClick);
            }
            Modifier3 clickable = Clickables.clickable(clipped, false, null, null, null, (ContentFunction) rememberedClick, 15);
            // The semantics block is created once and never depends on the arguments.
            Object semanticsBlock = impl.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new Mapper(27);
                impl.updateRememberedValue(semanticsBlock);
            }
            Modifier3 withSemantics = SemanticsModifiers.semantics(clickable, false, (ComposableSlot) semanticsBlock);
            // Emits a box node centred on its content. On the first pass a node is created, and
            // later passes reuse the existing one. Measure policy, locals, key hash and modifier
            // are then set in that order on that node.
            LayoutPolicy policy = BoxPolicies.boxPolicy(UiConstants.Center, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap locals = impl.currentCompositionLocalMap();
            Modifier3 materialized = ComposeUtils.materialize(impl, withSemantics);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(UiNodeFactories.Constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiConstants.SetMeasurePolicy, policy);
            NodeUpdater.set(impl, UiConstants.SetLocalMap, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(impl, UiConstants.SetCompositeKeyHash, keyHashValue);
            NodeUpdater.flushKeyHash(impl);
            NodeUpdater.set(impl, UiConstants.SetModifier, materialized);
            Modifier3 iconModifier = SizeModifiers.size(root, TextFieldDimens.ClearIconSize);
            // The icon content is rebuilt only when the colour slot reads changed (4).
            int colorChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedIcon = impl.rememberedValue();
            if (colorChanged != 0 || rememberedIcon == empty) {
                ColoredIconContent icon = new ColoredIconContent(6);
                rememberedIcon = icon;
                icon.color = color;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedIcon);
            }
            LayoutModifiers.canvas(6, impl, (ComposableSlot) rememberedIcon, iconModifier);
            // end(true) closes the box node opened by startNode.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        // The restarter captures colour and click so the scope can re-run this composable alone.
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            ClickIconRestarter restarter = new ClickIconRestarter(1);
            restarter.color = color;
            restarter.onClick = onClick;
            VarHandle.storeStoreFence();
            scope.block = restarter;
        }
    }

    /**
     * Lays out the field: an outer top-start box, a full-width row centred vertically, a weighted
     * box holding the optional label and the inner field, then the trailing content.
     */
    public static final void TextFieldLayout(String label, float labelSize, LabelFontWeight labelWeight, long labelColor,
            LabelPosition labelPosition, ContentFunction labelOffset, ContentFunction shakeOffset, long size,
            ComposableContent trailingContent, Modifier3 modifier, Modifier3 fieldModifier,
            ComposableContent innerTextField, Composer composer, int changed, int changed1) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1422932426);
        boolean labelChanged = impl.changed(label);
        int dirtyLabel = (labelChanged ? 4 : 2) | changed;
        boolean labelSizeChanged = impl.changedFloat(labelSize);
        int dirtyLabelSize = dirtyLabel | (labelSizeChanged ? 32 : 16);
        boolean weightChanged = impl.changed(labelWeight);
        int dirtyWeight = dirtyLabelSize | (weightChanged ? 256 : 128);
        boolean colorChanged = impl.changedLong(labelColor);
        int dirtyColor = dirtyWeight | (colorChanged ? 2048 : 1024);
        // The position slot is compared only if the caller left it unknown. The offset and shake
        // providers are always compared by instance.
        int dirtyProviders = ((changed & 0x6000) == 0 ? dirtyColor | (impl.changedInt(labelPosition.ordinal()) ? 16384 : 8192) : dirtyColor)
                | (impl.changedInstance(labelOffset) ? 131072 : 65536)
                | (impl.changedInstance(shakeOffset) ? 1048576 : 524288);
        if ((changed & 0xc00000) == 0) {
            dirtyProviders |= impl.changedLong(size) ? 8388608 : 4194304;
        }
        // Slot 8 of the first int and slot 0 of the second compare null. This keeps these
        // positions aligned with the flags OutlinedTextField packs into them.
        int dirty = ((changed & 0x6000000) == 0 ? dirtyProviders | (impl.changedInstance(null) ? 67108864 : 33554432) : dirtyProviders)
                | (impl.changedInstance(trailingContent) ? 536870912 : 268435456);
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!impl.changedInstance(null) ? 2 : 4);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= impl.changed(modifier) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= impl.changed(fieldModifier) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= impl.changedInstance(innerTextField) ? 2048 : 1024;
        }
        // The body may be skipped only when all ten slots of the first int and the four slots of
        // the second read unchanged or static and bit 0 is clear. 0x493 and 1170 are the four-slot
        // form of the same test.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            BoxAlignment topStart = UiConstants.TopStart;
            LayoutPolicy outerPolicy = BoxPolicies.boxPolicy(topStart, false);
            int outerKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap outerLocals = impl.currentCompositionLocalMap();
            // Four nodes are opened below (outer box, row, field box, inner box). The four
            // end(true) calls at the end must close them in reverse order.
            Modifier3 outerModifier = ComposeUtils.materialize(impl, modifier);
            impl.startNode();
            boolean inserting = impl.inserting;
            NodeFactory nodeFactory = UiNodeFactories.Constructor;
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SetMeasurePolicy;
            NodeUpdater.set(impl, setMeasurePolicy, outerPolicy);
            NodeSetter setLocalMap = UiConstants.SetLocalMap;
            NodeUpdater.set(impl, setLocalMap, outerLocals);
            Integer outerKeyHashValue = outerKeyHash;
            NodeSetter setKeyHash = UiConstants.SetCompositeKeyHash;
            NodeUpdater.set(impl, setKeyHash, outerKeyHashValue);
            NodeUpdater.flushKeyHash(impl);
            NodeSetter setModifier = UiConstants.SetModifier;
            NodeUpdater.set(impl, setModifier, outerModifier);
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier3 rowModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
            VerticalAlignment centerVertically = UiConstants.CenterVertically;
            RowLayoutPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, impl, 48);
            int rowKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap rowLocals = impl.currentCompositionLocalMap();
            Modifier3 rowMaterialized = ComposeUtils.materialize(impl, rowModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(impl, setLocalMap, rowLocals);
            CompositeKeyHelpers.setCompositeKeyHash(rowKeyHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, setModifier, rowMaterialized);
            impl.startReplaceGroup(1356673913);
            impl.end(false);
            // A weight of 1 with fill makes the field box take the row width left after the
            // trailing content, and the caller's field modifier is applied after the weight.
            Modifier3 weighted = new WeightModifier(1.0F, true).then(fieldModifier);
            LayoutPolicy fieldPolicy = BoxPolicies.boxPolicy(UiConstants.CenterStart, false);
            int fieldKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap fieldLocals = impl.currentCompositionLocalMap();
            Modifier3 fieldMaterialized = ComposeUtils.materialize(impl, weighted);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, fieldPolicy);
            NodeUpdater.set(impl, setLocalMap, fieldLocals);
            CompositeKeyHelpers.setCompositeKeyHash(fieldKeyHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, setModifier, fieldMaterialized);
            LabelPosition hidden = LabelPosition.Hidden;
            EmptyMarker empty = ComposerConstants.Empty;
            // The label text is emitted only for Normal and Floating. Hidden shows nothing, and
            // Placeholder positions also skip it here.
            if (labelPosition != hidden && labelPosition != LabelPosition.Placeholder) {
                impl.startReplaceGroup(-882590037);
                long fontSize = TextUnits.pack(labelSize, 4294967296L);
                // The offset provider is rebuilt only when the labelOffset slot reads changed
                // (131072 = 4<<15). A new reader of the same offset state keeps the old provider.
                int offsetChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                Object rememberedOffset = impl.rememberedValue();
                if (offsetChanged != 0 || rememberedOffset == empty) {
                    OffsetProvider provider = new OffsetProvider(8);
                    rememberedOffset = provider;
                    provider.provider = labelOffset;
                    VarHandle.storeStoreFence();
                    impl.updateRememberedValue(rememberedOffset);
                }
                // Passes the label slot through unchanged and moves the label colour slot (bits
                // 10-12) down by 3 to bits 7-9, the callee's colour argument.
                TextComposables.text(label, LayoutEffects.offset(root, (ComposableSlot) rememberedOffset), labelColor, fontSize,
                        labelWeight, 0L, TextAligns.from(5), 0L, 0, false, 0, 0, null, null, impl,
                        dirty & 0xe | dirty >> 3 & 0x380 | dirty << 12 & 0x380000, 0, 261032);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-882217572);
                impl.end(false);
            }
            // A floating label gets top padding of half the field height for the input, matching
            // the offset of half the height in OutlinedTextField. A height of 56 gives padding 28.
            Modifier3 inputPadding = LayoutEffects.padding(root, 0.0F,
                    labelPosition == LabelPosition.Floating ? DpSizes.height(size) / 2.0F : 0.0F);
            // The shake provider is rebuilt only when the shakeOffset slot reads changed (1048576
            // = 4<<18).
            int shakeChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object rememberedShake = impl.rememberedValue();
            if (shakeChanged != 0 || rememberedShake == empty) {
                OffsetProvider provider = new OffsetProvider(9);
                rememberedShake = provider;
                provider.provider = shakeOffset;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedShake);
            }
            Modifier3 inputModifier = LayoutEffects.offset(inputPadding, (ComposableSlot) rememberedShake);
            LayoutPolicy inputPolicy = BoxPolicies.boxPolicy(topStart, false);
            int inputKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap inputLocals = impl.currentCompositionLocalMap();
            Modifier3 inputMaterialized = ComposeUtils.materialize(impl, inputModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, inputPolicy);
            NodeUpdater.set(impl, setLocalMap, inputLocals);
            CompositeKeyHelpers.setCompositeKeyHash(inputKeyHash, impl, setKeyHash, impl);
            NodeUpdater.set(impl, setModifier, inputMaterialized);
            // The inner field's flags come from slot 3 of the second int, moved down to slot 0.
            innerTextField.invoke(impl, dirty1 >> 9 & 0xe);
            // Closes the inner box and then the weighted field box, so the trailing content
            // becomes the row's next child.
            impl.end(true);
            impl.end(true);
            // Each branch opens a differently keyed replace group, so the composer treats adding
            // or removing trailing content as different content rather than as a change in place.
            if (trailingContent == null) {
                impl.startReplaceGroup(1357967481);
            } else {
                impl.startReplaceGroup(1567826056);
                // Slot 9 (bits 28-30) is moved down to slot 0 for the trailing lambda.
                trailingContent.invoke(impl, dirty >> 27 & 0xe);
            }
            impl.end(false);
            impl.startReplaceGroup(1358002201);
            impl.end(false);
            // Closes the row and then the outer box, completing the four node levels.
            impl.end(true);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            // The record stores every argument together with both original changed ints, so a
            // restart reproduces this call exactly.
            TextFieldLayoutUpdate update = new TextFieldLayoutUpdate();
            update.label = label;
            update.labelSize = labelSize;
            update.labelWeight = labelWeight;
            update.labelColor = labelColor;
            update.labelPosition = labelPosition;
            update.labelOffset = labelOffset;
            update.shakeOffset = shakeOffset;
            update.size = size;
            update.trailingContent = trailingContent;
            update.modifier = modifier;
            update.fieldModifier = fieldModifier;
            update.innerTextField = innerTextField;
            update.changed = changed;
            update.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.block = update;
        }
    }

    /**
     * Circular toggle button that draws a visibility icon in the given colour and calls onToggle
     * on tap. Its accessibility description depends on the visible flag.
     */
    public static final void PasswordVisibilityToggle(boolean visible, long color, ContentFunction onToggle, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1673221331);
        // All three parameters are compared, and 0x93 with 146 checks that all three slots read
        // unchanged and bit 0 is clear before the body may be skipped.
        int dirty = changed | (impl.changedBoolean(visible) ? 4 : 2) | (impl.changedLong(color) ? 32 : 16)
                | (impl.changedInstance(onToggle) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            MutableState toggleState = ComposeHelpersKt.rememberUpdated(onToggle, impl);
            String description;
            // The description names the action a tap will take: while the password is shown, the
            // button offers to hide it.
            if (visible) {
                description = "Hide password";
            } else {
                description = "Show password";
            }
            float buttonSize = TextFieldDimens.IconButtonSize;
            ModifierRoot root = ModifierRoot.INSTANCE;
            Modifier3 clipped = GraphicsUtils.clip(SizeModifiers.size(root, buttonSize), CircleShapes.Circle);
            boolean toggleChanged = impl.changed(toggleState);
            Object rememberedClick = impl.rememberedValue();
            EmptyMarker empty = ComposerConstants.Empty;
            if (toggleChanged || rememberedClick == empty) {
                ClickForwarder forwarder = new ClickForwarder(24);
                rememberedClick = forwarder;
                forwarder.state = toggleState;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedClick);
            }
            Modifier3 clickable = Clickables.clickable(clipped, false, null, null, null, (ContentFunction) rememberedClick, 15);
            boolean descriptionChanged = impl.changed(description);
            Object rememberedSemantics = impl.rememberedValue();
            // The semantics block is rebuilt whenever the description string differs, which
            // happens each time visible flips.
            if (descriptionChanged || rememberedSemantics == empty) {
                SemanticsDescriber describer = new SemanticsDescriber(7);
                rememberedSemantics = describer;
                describer.description = description;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedSemantics);
            }
            Modifier3 withSemantics = SemanticsModifiers.semantics(clickable, false, (ComposableSlot) rememberedSemantics);
            LayoutPolicy policy = BoxPolicies.boxPolicy(UiConstants.Center, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap locals = impl.currentCompositionLocalMap();
            Modifier3 materialized = ComposeUtils.materialize(impl, withSemantics);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(UiNodeFactories.Constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, UiConstants.SetMeasurePolicy, policy);
            NodeUpdater.set(impl, UiConstants.SetLocalMap, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(impl, UiConstants.SetCompositeKeyHash, keyHashValue);
            NodeUpdater.flushKeyHash(impl);
            NodeUpdater.set(impl, UiConstants.SetModifier, materialized);
            Modifier3 iconModifier = SizeModifiers.size(root, TextFieldDimens.PasswordIconSize);
            // The icon drawer is rebuilt when either the visible slot or the colour slot reads
            // changed (4 or 32). The bitwise | keeps both tests in effect.
            int iconChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedIcon = impl.rememberedValue();
            if (iconChanged != 0 || rememberedIcon == empty) {
                IconDrawer icon = new IconDrawer();
                rememberedIcon = icon;
                icon.visible = visible;
                icon.color = color;
                VarHandle.storeStoreFence();
                impl.updateRememberedValue(rememberedIcon);
            }
            LayoutModifiers.canvas(6, impl, (ComposableSlot) rememberedIcon, iconModifier);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        // The record captures visible, colour and onToggle so the scope can re-run this toggle on
        // its own.
        ScopeUpdateRecord scope = impl.endRestartGroup();
        if (scope != null) {
            IconScopeUpdateParent2 update = new IconScopeUpdateParent2();
            update.visible = visible;
            update.color = color;
            update.onToggle = onToggle;
            VarHandle.storeStoreFence();
            scope.block = update;
        }
    }
}
