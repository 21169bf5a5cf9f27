/*
 * Turns one class into many content blocks for a composer, picking the block with an index fixed
 * when the object is built. Each call to invoke reads that index and runs one branch of a switch.
 * Two branches pick an animation spec from a pair of checkbox states and return it. The other
 * branches emit UI (text, spacers, section headers, progress indicators, an icon, layout nodes)
 * through the same ComposerImpl and return Unit.INSTANCE. Most branches test the incoming change
 * bits first, and when nothing has changed they skip the group instead of emitting content again.
 */
package unnamed;

import com.alberia.app.R;

/**
 * Implements the three-argument Function3 contract. The first argument is a scope or data object,
 * the second is the Composer and the third is the boxed change-flag Integer, and each branch casts
 * them to the types it expects.
 */
public final class ComposableContentLambda implements Function3 {
    /**
     * Branch selector for invoke. Values 0 through 28 match explicit cases; every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int $content$index;

    /**
     * Stores the selector only; no work is done until invoke runs.
     */
    public ComposableContentLambda(int i) {
        this.$content$index = i;
    }

    /**
     * Runs the branch chosen by $content$index. Cases 0 and 1 return the animation spec they
     * choose, and every other case returns Unit.INSTANCE. A wrong argument type for the chosen
     * branch fails at its cast with a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once into a local, so the switch works on a single value for the whole call.
        int index = this.$content$index;
        // Node factory handed to createNode in the branches that insert a fresh layout node (cases
        // 18, 19 and 24).
        Builder builder = LayoutOwner.nodeBuilder;
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Bit OR-ed into the change flags by case 27 when the composer reports its argument as
        // unchanged. Case 27 ORs in 4 instead when it has changed.
        int sameFlag = 2;
        // Always false. Cases 26, 28 and the default branch use it in their ternaries, so those
        // branches behave the same as the plain comparison used elsewhere.
        boolean fallback = false;
        switch (index) {
            case 0: {
                PairMatcher pairMatcher = (PairMatcher) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // getClass() on the argument throws a NullPointerException if it is null, so a
                // null PairMatcher fails here, before any group is opened.
                pairMatcher.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Outer group for this branch. The endGroup(false) just before the return closes
                // it, and the inner branch groups nest inside it, so the start and end calls must
                // stay paired on every path.
                composerImpl.startReplaceGroup(379271504);
                Object spec;
                // Any right-hand state other than Off takes the tween path. Off takes the
                // remembered derived-state path.
                if (pairMatcher.getRight() != CheckboxState.Off) {
                    composerImpl.startReplaceGroup(-1181523814);
                    composerImpl.endGroup(false);
                    // Opens and closes an empty inner group first, so this branch still has its
                    // own group key even though it stores nothing in the slot table.
                    spec = Dialog.createTweenSpec(150, CheckboxTokens.defaultEasing, 2);
                } else {
                    composerImpl.startReplaceGroup(-1181428427);
                    // Remember pattern: on first composition the slot holds
                    // Composer.Companion.Empty, so an ActionDispatcher(12) is created and stored
                    // with updateRememberedValue. Later recompositions read the same instance back
                    // from the slot rather than building a new one.
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == Composer.Companion.Empty) {
                        nextSlot = new ActionDispatcher(12);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    // The cast assumes the remembered slot value is a ComposableSlot. That holds
                    // as long as only this code writes to this slot.
                    spec = Dialog.derivedState((ComposableSlot) nextSlot);
                    // Closes the inner group only after the remembered value has been read and
                    // written, so the slot access stays inside this branch's group.
                    composerImpl.endGroup(false);
                }
                composerImpl.endGroup(false);
                // The spec is the branch's return value. Callers read it as the chosen animation
                // spec, not as Unit.
                return spec;
            }
            // Same scheme as case 0 but with three outcomes, each under its own inner group key,
            // all inside the outer group closed before the return.
            case 1: {
                PairMatcher pairMatcher = (PairMatcher) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                CubicBezierEasing cubicBezierEasing = CheckboxTokens.defaultEasing;
                pairMatcher.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(1154234578);
                Object spec;
                // Checked first. Left On with right Indeterminate uses the remembered
                // ActionDispatcher(13) through derivedState. Any other pair falls to the checks
                // below.
                if (pairMatcher.getRight() == CheckboxState.Indeterminate && pairMatcher.getLeft() == CheckboxState.On) {
                    composerImpl.startReplaceGroup(1117871803);
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == Composer.Companion.Empty) {
                        nextSlot = new ActionDispatcher(13);
                        composerImpl.updateRememberedValue(nextSlot);
                    }
                    spec = Dialog.derivedState((ComposableSlot) nextSlot);
                    composerImpl.endGroup(false);
                } else if (pairMatcher.getRight() == CheckboxState.On) {
                    composerImpl.startReplaceGroup(1117877866);
                    composerImpl.endGroup(false);
                    spec = Dialog.createTweenSpec(200, cubicBezierEasing, 2);
                } else {
                    composerImpl.startReplaceGroup(1117880490);
                    composerImpl.endGroup(false);
                    spec = Dialog.createTweenSpec(300, cubicBezierEasing, 2);
                }
                composerImpl.endGroup(false);
                return spec;
            }
            // Scope-based content that shows one fixed label using the theme's alternate text
            // style.
            case 2: {
                Scope scope = (Scope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // Change-flag test shared by most branches. Only bits 0 and 4 are looked at.
                // Example: changed = 16 gives 16 & 0x11 = 16, so shouldRun is false; changed = 17
                // gives 17 and changed = 0 gives 0, so shouldRun is true for both.
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // shouldExecute receives bit 0 of the flags and the test above, and decides
                // whether to emit content or take the skip path below.
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    KeyCode.text("推荐", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((ThemeTokens) composerImpl.consume(ThemeUtils.localThemeTokens)).altTextStyle(), composerImpl, 6, 0, 131070);
                } else {
                    // Skip path. The composer jumps past this group's content and keeps what it
                    // emitted before.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // A 16-unit-high spacer. Cases 4, 6, 8, 15 and 16 repeat this exact body, so changing
            // one of them does not change the others.
            case 3: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // The spacer's height comes from a modifier built on the empty
                    // Modifier.Companion, so nothing else is applied to it.
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Section header with a fixed title. Cases 7, 9, 11, 13 and 17 follow the same shape
            // with different titles and pass the same trailing flag values 6 and 14.
            case 5: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("系统信息", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("主题美化", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("系统赋能", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same as the 16-unit spacers, but 24 units tall. Case 12 matches it.
            case 10: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 24.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("Color OS 15专区", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 24.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("控制中心快捷方式", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Description text taken from a string resource rather than a literal, styled with the
            // theme text style and the local content color.
            case 14: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // The lookup goes through the composer, so the string is resolved during
                    // composition.
                    String stringResource = Mapper.getStringResource(R.string.advanced_description, composerImpl);
                    TextAppearance textStyle = ((ThemeTokens) composerImpl.consume(ThemeUtils.localThemeTokens)).textStyle();
                    long contentColor = ((ColorTokens) composerImpl.consume(ComposerDefaults.localColors)).contentColor();
                    // Two padding steps are stacked: a symmetric padding with 24.0f as its first
                    // value, then paddingEach with an extra 8.0f. The trailing 48 passed here
                    // differs from the 6 used by the literal-text calls.
                    KeyCode.text(stringResource, Padding.paddingEach(Padding.paddingSymmetricDefault(companion, 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 8.0f, 7), contentColor, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Mapper.spacer(composerImpl, ColorPalette.height(companion, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Padding.sectionHeader("系统增强", null, null, composerImpl, 6, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Emits a full-width, 220-unit-tall box-style layout node that holds a single progress
            // indicator.
            case 18: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // fillMaxWidth with 1.0f comes first and the fixed height is applied on top of
                    // it, so the node spans the width at a fixed height.
                    Modifier m = ColorPalette.height(ColorPalette.fillMaxWidth(companion, 1.0f), 220.0f);
                    MeasurePolicyLegacy measurePolicy = AnimationSpecs.createAnimator(Strings.boxAlignment, false);
                    // These four values (hash of the composite key, current local map, resolved
                    // modifier, measure policy) are gathered before the node is opened and written
                    // into it below.
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    Color2 localMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifier = Dialog.resolveModifier(composerImpl, m);
                    // getClass() here only throws if Theme.material is null. Its result is not
                    // used.
                    Theme.material.getClass();
                    // Node-emission sequence: open a reusable node, create it when inserting or
                    // reuse the existing one otherwise, set its properties, emit children, then
                    // close with endGroup(true). The node must exist before any set call targets
                    // it.
                    composerImpl.startReusableNode();
                    // inserting is true when this position has no node yet. Taking the wrong
                    // branch would make the property writes below go to a missing or mismatched
                    // node.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(builder);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, local map and hash are written before commitUpdate, and the
                    // modifier after it. Cases 19 and 24 use the same order.
                    AnimationUtils.set(composerImpl, Strings.measurePolicyKey, measurePolicy);
                    AnimationUtils.set(composerImpl, Strings.localMapKey, localMap);
                    AnimationUtils.set(composerImpl, Strings.hashKey, Integer.valueOf(hashCode));
                    AnimationUtils.commitUpdate(composerImpl);
                    AnimationUtils.set(composerImpl, Strings.modifierKey, modifier);
                    // The child is emitted after the node's properties are set and before the node
                    // is closed, so it becomes the node's content.
                    ProgressIndicators.progressIndicator(null, 0.0f, composerImpl, 0, 15);
                    // The true argument closes the node group opened by startReusableNode. A plain
                    // endGroup(false) here would leave that pairing unbalanced.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Scope-based empty-result view: a full-width padded box holding a single line of
            // fixed text in the theme text style and content color.
            case 19: {
                Scope scope = (Scope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // Symmetric padding with 0.0f and 28.0f on a full-width modifier, resolved
                    // against the composer before the node is opened.
                    Modifier paddingSymmetric = Padding.paddingSymmetricDefault(ColorPalette.fillMaxWidth(companion, 1.0f), 0.0f, 28.0f, 1);
                    MeasurePolicyLegacy measurePolicy = AnimationSpecs.createAnimator(Strings.boxAlignment, false);
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    Color2 localMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifier = Dialog.resolveModifier(composerImpl, paddingSymmetric);
                    Theme.material.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(builder);
                    } else {
                        composerImpl.useNode();
                    }
                    AnimationUtils.set(composerImpl, Strings.measurePolicyKey, measurePolicy);
                    AnimationUtils.set(composerImpl, Strings.localMapKey, localMap);
                    AnimationUtils.set(composerImpl, Strings.hashKey, Integer.valueOf(hashCode));
                    AnimationUtils.commitUpdate(composerImpl);
                    AnimationUtils.set(composerImpl, Strings.modifierKey, modifier);
                    TextAppearance textStyle = ((ThemeTokens) composerImpl.consume(ThemeUtils.localThemeTokens)).textStyle();
                    // Unlike the other text calls, this one passes the content color explicitly
                    // and uses 131066 as its last argument.
                    KeyCode.text("没有找到应用", null, ((ColorTokens) composerImpl.consume(ComposerDefaults.localColors)).contentColor(), 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 131066);
                    // Closes the box node; the text above is its only child.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Full-width container rendered with the shared AppUtils2.lookupTwo value as its
            // content argument.
            case 20: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    Container.render(ColorPalette.fillMaxWidth(companion, 1.0f), null, null, AppUtils2.lookupTwo, composerImpl, 24582, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Button content that emits nothing. When shouldExecute is true the branch returns at
            // once; otherwise it only skips the group.
            case 21: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (!composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Button label with a fixed string and all optional text parameters left at zero or
            // null. Cases 23 and 26 differ only in the string.
            case 22: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // A null style and a last argument of 262142 (instead of 131070 or 131066) are
                    // what set these button labels apart from the styled text calls.
                    KeyCode.text("假装充电", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    KeyCode.text("假装没充电", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Checking row: a centered, padded full-width row with a progress indicator, a
            // 12-unit-wide spacer, then a status line of text.
            case 24: {
                Scope scope = (Scope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // paddingSymmetric gets 16.0f and 24.0f here, not the Default variant used by
                    // other branches.
                    Modifier paddingSymmetric = Padding.paddingSymmetric(ColorPalette.fillMaxWidth(companion, 1.0f), 16.0f, 24.0f);
                    AlignmentSpec alignmentSpec = Strings.alignmentSpec;
                    // The row measure policy is built from horizontal-center arrangement and the
                    // shared alignment spec through the composer, then written into the row node
                    // below.
                    RowMeasurePolicy rowPolicy = AlignmentFactory.rowPolicy(Arrangements.horizontalCenter, alignmentSpec, composerImpl, 54);
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    Color2 currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier resolveModifier = Dialog.resolveModifier(composerImpl, paddingSymmetric);
                    Theme.material.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(builder);
                    } else {
                        composerImpl.useNode();
                    }
                    AnimationUtils.set(composerImpl, Strings.measurePolicyKey, rowPolicy);
                    AnimationUtils.set(composerImpl, Strings.localMapKey, currentCompositionLocalMap);
                    AnimationUtils.set(composerImpl, Strings.hashKey, Integer.valueOf(hashCode));
                    AnimationUtils.commitUpdate(composerImpl);
                    AnimationUtils.set(composerImpl, Strings.modifierKey, resolveModifier);
                    // Children are emitted in row order: indicator, then spacer, then text.
                    // Changing the order of these calls changes their order on screen.
                    ProgressIndicators.progressIndicator(null, 0.0f, composerImpl, 0, 15);
                    Mapper.spacer(composerImpl, ColorPalette.width(companion, 12.0f));
                    TextAppearance textStyle = ((ThemeTokens) composerImpl.consume(ThemeUtils.localThemeTokens)).textStyle();
                    KeyCode.text("正在检测系统摄像头与 CMOS 传感器...", null, ((ColorTokens) composerImpl.consume(ComposerDefaults.localColors)).contentColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 6, 0, 131066);
                    // Closes the row node after its last child.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Button content with an icon, an 8-unit-wide spacer and a fixed label.
            case 25: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // AppUtils2.globalState is a static cache shared by every instance of this
                    // class, so the vector is built only on the first call that finds it null.
                    ImageVector imageVector = AppUtils2.globalState;
                    // The copy icon is built once and cached.
                    if (imageVector == null) {
                        // The builder is created with 24.0f by 24.0f as its first size values and
                        // 1251.6f for both of the next two, the range the path coordinates below
                        // are laid out in.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Copy.Regular", 24.0f, 24.0f, 1251.6f, 1251.6f, 0L, 0, false, 224);
                        int defaultFlags = IconDefaults.defaultFlags;
                        imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1251.6f, ClipPaths.none);
                        java.util.List mutate = Adapter.asList(new PathNode[]{new MoveTo(796.3f, 145.7f), new QuadTo(848.3f, 172.6f, 872.7f, 222.1f), new QuadTo(887.2f, 250.1f, 890.5f, 289.5f), new QuadTo(893.9f, 329.0f, 893.9f, 420.9f), new VerticalTo(597.9f), new QuadTo(893.9f, 689.8f, 890.5f, 729.3f), new QuadTo(887.2f, 768.8f, 872.7f, 796.8f), new QuadTo(846.5f, 846.9f, 796.3f, 872.2f), new QuadTo(769.3f, 887.5f, 729.8f, 891.0f), new QuadTo(690.3f, 894.4f, 598.3f, 894.4f), new HorizontalTo(421.4f), new QuadTo(329.4f, 894.4f, 290.0f, 891.0f), new QuadTo(250.6f, 887.5f, 222.6f, 872.2f), new QuadTo(174.1f, 847.8f, 146.2f, 796.8f), new QuadTo(131.7f, 768.8f, 128.4f, 729.3f), new QuadTo(125.0f, 689.8f, 125.0f, 597.9f), new VerticalTo(420.9f), new QuadTo(125.0f, 329.0f, 128.4f, 289.5f), new QuadTo(131.7f, 250.1f, 146.2f, 222.1f), new QuadTo(172.3f, 171.8f, 222.6f, 145.7f), new QuadTo(250.6f, 131.2f, 290.0f, 127.9f), new QuadTo(329.4f, 124.5f, 421.4f, 124.5f), new HorizontalTo(598.3f), new QuadTo(690.3f, 124.5f, 729.8f, 127.9f), new QuadTo(769.3f, 131.2f, 796.3f, 145.7f), ClosePath.INSTANCE, new MoveTo(264.6f, 221.7f), new QuadTo(236.3f, 236.8f, 222.4f, 265.0f), new QuadTo(213.9f, 281.0f, 212.0f, 302.8f), new QuadTo(210.1f, 324.6f, 210.1f, 376.9f), new VerticalTo(640.9f), new QuadTo(210.1f, 693.5f, 211.9f, 716.2f), new QuadTo(213.8f, 738.8f, 222.2f, 753.8f), new QuadTo(229.7f, 767.1f, 240.5f, 778.2f), new QuadTo(251.3f, 789.4f, 264.6f, 796.1f), new QuadTo(279.6f, 804.5f, 302.3f, 806.4f), new QuadTo(324.9f, 808.3f, 377.4f, 808.3f), new HorizontalTo(641.4f), new QuadTo(694.0f, 808.3f, 716.6f, 806.4f), new QuadTo(739.3f, 804.5f, 754.3f, 796.1f), new QuadTo(767.6f, 789.4f, 778.7f, 778.2f), new QuadTo(789.8f, 767.1f, 796.5f, 753.8f), new QuadTo(805.0f, 738.8f, 806.9f, 716.2f), new QuadTo(808.8f, 693.5f, 808.8f, 640.9f), new VerticalTo(376.9f), new QuadTo(808.8f, 324.6f, 806.9f, 302.8f), new QuadTo(805.0f, 281.0f, 796.5f, 265.0f), new QuadTo(782.3f, 236.6f, 754.3f, 221.7f), new QuadTo(739.3f, 213.3f, 716.6f, 211.4f), new QuadTo(694.0f, 209.6f, 641.4f, 209.6f), new HorizontalTo(377.4f), new QuadTo(324.9f, 209.6f, 302.3f, 211.4f), new QuadTo(279.6f, 213.3f, 264.6f, 221.7f), ClosePath.INSTANCE, new MoveTo(943.1f, 1127.1f), new HorizontalTo(591.1f), new QuadTo(533.5f, 1127.1f, 486.4f, 1094.6f), new QuadTo(439.3f, 1062.2f, 418.1f, 1006.1f), new QuadTo(411.4f, 988.4f, 419.5f, 977.7f), new QuadTo(427.7f, 966.9f, 445.0f, 966.9f), new HorizontalTo(474.7f), new QuadTo(485.7f, 966.9f, 491.8f, 971.3f), new QuadTo(497.8f, 975.7f, 508.2f, 993.4f), new QuadTo(522.0f, 1015.5f, 545.0f, 1028.8f), new QuadTo(568.0f, 1042.0f, 595.2f, 1042.0f), new HorizontalTo(939.2f), new QuadTo(981.4f, 1042.0f, 1011.5f, 1012.0f), new QuadTo(1041.5f, 981.9f, 1041.5f, 938.7f), new VerticalTo(595.3f), new QuadTo(1041.5f, 568.1f, 1028.9f, 546.0f), new QuadTo(1016.1f, 524.0f, 995.1f, 510.2f), new QuadTo(991.3f, 507.3f, 986.7f, 504.5f), new QuadTo(972.6f, 495.7f, 969.6f, 490.1f), new QuadTo(966.6f, 484.4f, 966.6f, 465.1f), new VerticalTo(441.4f), new QuadTo(966.6f, 426.7f, 979.0f, 418.9f), new QuadTo(991.5f, 411.1f, 1007.2f, 418.7f), new QuadTo(1063.1f, 441.2f, 1094.8f, 486.9f), new QuadTo(1126.6f, 532.6f, 1126.6f, 591.6f), new VerticalTo(943.5f), new QuadTo(1126.6f, 993.7f, 1101.9f, 1035.7f), new QuadTo(1077.2f, 1077.7f, 1035.2f, 1102.4f), new QuadTo(993.2f, 1127.1f, 943.1f, 1127.1f), ClosePath.INSTANCE});
                        // The whole path list is added as one solid black path inside the group
                        // opened just above. popGroup must follow before build, so the group is
                        // closed when the vector is built.
                        ImageVectorBuilder.addPathWithDefaults(imageVectorBuilder, mutate, 0, new SolidFill(Colors.black), 1.0f, null, 0.0f, 0.0f, 0, 0, 16356);
                        imageVectorBuilder.popGroup();
                        imageVector = imageVectorBuilder.build();
                        // Storing the built vector means later calls skip the path building. There
                        // is no lock around the check and the store.
                        AppUtils2.globalState = imageVector;
                    }
                    // The cached vector is drawn at 18 units square with a null description.
                    IconComposables.icon(imageVector, null, ColorPalette.size(companion, 18.0f), 0L, composerImpl, 432, 8);
                    Mapper.spacer(composerImpl, ColorPalette.width(companion, 8.0f));
                    KeyCode.text("复制相机检测报告", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Same shape as the other button labels, using the ternary with fallback, which gives
            // the same result as the plain comparison.
            case 26: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    KeyCode.text("重试检测", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // The only branch that checks its own argument for changes instead of relying on flags
            // the caller already set.
            case 27: {
                ColorHolder colorHolder = (ColorHolder) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // When bits 1 and 2 are both clear, the caller has not said whether colorHolder
                // changed, so the composer is asked. Changed ORs in 4; unchanged ORs in sameFlag,
                // which is 2.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(colorHolder) ? 4 : sameFlag;
                }
                // Worked cases: changed = 16 with an unchanged holder becomes 18, and 18 & 0x13 =
                // 18, so the branch skips. The same 16 with a changed holder becomes 20, and 20 &
                // 0x13 = 16, so it runs. Starting from 0, an unchanged holder gives 2, which also
                // runs.
                boolean shouldRun = (changed & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // Builds a full-width, item-height preview with the shared vertical padding,
                    // filled with colorHolder.color and clipped to the shared rounded shape.
                    Modifier withFixedSize = VideoWallpaperUtils.withFixedSize(ColorPalette.height(ColorPalette.fillMaxWidth(Padding.paddingSymmetricDefault(companion, 0.0f, Dimens.verticalPadding, 1), 1.0f), Dimens.itemHeight), colorHolder.color, Padding.roundedShape);
                    AnimationSpecs.Preview(withFixedSize, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Status text shown while a check is in progress. Unlike the other text branches, it
            // goes through statusText instead of KeyCode.text.
            case 28: {
                ComposeModifier composeModifier = (ComposeModifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                composeModifier.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    ComposeHelpersKt.statusText("正在检测指纹样式包...", null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Catch-all for any index outside 0 through 28: button content that shows only a
            // progress indicator.
            default: {
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                buttonScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
                    // Passes 22.0f, 384 and 11, where the other progress indicators pass 0.0f, 0
                    // and 15.
                    ProgressIndicators.progressIndicator(null, 22.0f, composerImpl, 384, 11);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
