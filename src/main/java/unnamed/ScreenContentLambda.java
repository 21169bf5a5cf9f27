/*
 * Composable content with two layouts chosen by mode. Both run only when shouldExecute approves,
 * and otherwise skip to the group end. Mode 0 builds a scrollable column no taller than fraction,
 * holding a padded row of two activation cards and a full-width text link button, and then a
 * single-button row after that column. Any other mode shows a KeyCode view, a padded scrollable
 * column whose body comes from scope under a themed style, and a dialog row with up to two
 * buttons. titleText and bodyText are read as content slots or functions in mode 0 and as strings
 * in the other mode, so the creator must fill them to match mode.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

public final class ScreenContentLambda implements Lambda2 {
    public final int mode;
    public float fraction;
    public ContentConfig scope;
    public ContentFunction primaryAction;
    public ContentFunction secondaryAction;
    public Object titleText;
    public Object bodyText;

    public ScreenContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        VoidResult unit = VoidResult.INSTANCE;
        NodeFactory factory = LayoutNodes.CONSTRUCTOR;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        SlotMarker empty = ComposerConstants.EMPTY;
        switch (mode) {
            case 0:
                {
                    float fraction = this.fraction;
                    ContentFunction primaryAction = this.primaryAction;
                    ComposableSlot bodyText = (ComposableSlot) this.bodyText;
                    ContentConfig scope = this.scope;
                    ContentFunction secondaryAction = this.secondaryAction;
                    ContentFunction titleText = (ContentFunction) this.titleText;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    // The low two bits of changed feed shouldExecute together with bit 0. Example:
                    // changed 2 gives shouldRender false and force 0, while changed 3 gives true
                    // and 1.
                    boolean shouldRender = (changed & 3) != 2;
                    UiComposerState state = (UiComposerState) composer;
                    if (state.shouldExecute(changed & 1, shouldRender)) {
                        // The column fills the width, its height runs from 0 to fraction, and it
                        // scrolls with a remembered scroll state.
                        Modifier3 columnModifier = ScrollModifiers.scrollable(
                                SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, fraction, 1),
                                ScrollModifiers.rememberScroll(state));
                        ColumnPolicy columnPolicy = Columns.measurePolicy(LayoutDefaults.TOP, SharedKeys.START, state, 0);
                        // The key hash and locals are captured before the node is started and
                        // written to it after.
                        int hashCode = Long.hashCode(state.compoundKeyHash);
                        LocalsMap locals = state.currentLocals();
                        Modifier3 columnMaterialized = Modifiers.materialize(state, columnModifier);
                        UiNodes.COMPANION.getClass();
                        // Starts a reusable node, creates it when the composer is inserting, and
                        // otherwise reuses the existing one. Only after that can the setters below
                        // write to it.
                        state.startReusableNode();
                        if (state.inserting) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        NodeSetter setMeasurePolicy = SharedKeys.SET_MEASURE_POLICY;
                        NodeUpdater.set(state, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = SharedKeys.SET_LOCALS;
                        NodeUpdater.set(state, setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = SharedKeys.SET_COMPOSITE_KEY_HASH;
                        NodeUpdater.set(state, setKeyHash, keyHash);
                        // Measure policy, locals and key hash are set before the pending apply,
                        // and the modifier after it.
                        NodeUpdater.applyPending(state);
                        NodeSetter setModifier = SharedKeys.SET_MODIFIER;
                        NodeUpdater.set(state, setModifier, columnMaterialized);
                        // The row fills the width with padding of 24 and 16, uses the minimum
                        // intrinsic height, and spaces children 12 apart, centred vertically.
                        Modifier3 rowPadding = ScreenParts.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 24.0F, 16.0F);
                        IntrinsicSizeKind minSize = IntrinsicSizeKind.Min;
                        Modifier3 rowModifier = IntrinsicModifiers.minHeight(rowPadding);
                        RowPolicy rowPolicy = Rows.measurePolicy(LayoutDefaults.spacedBy(12.0F), SharedKeys.CENTER_VERTICALLY, state, 6);
                        int rowHashCode = Long.hashCode(state.compoundKeyHash);
                        LocalsMap rowLocals = state.currentLocals();
                        Modifier3 rowMaterialized = Modifiers.materialize(state, rowModifier);
                        state.startReusableNode();
                        if (state.inserting) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        NodeUpdater.set(state, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(state, setLocals, rowLocals);
                        // For the row, KeyHashes.apply takes the place of the separate key-hash
                        // set and pending apply used for the column.
                        KeyHashes.apply(rowHashCode, state, setKeyHash, state);
                        NodeUpdater.set(state, setModifier, rowMaterialized);
                        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                        Modifier3 firstWeight = RowScopeImpl.weight(rowScope, modifier);
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        Modifier3 firstCardModifier = firstWeight.then(fillWidth);
                        // The action is remembered per bodyText. A new LinkActionRunner is built
                        // only when bodyText has changed or the slot still holds EMPTY, so
                        // otherwise recompositions reuse the same instance. The three runners
                        // differ by kind: 3, 4 and 0.
                        boolean firstChanged = state.changed(bodyText);
                        Object firstAction = state.rememberedValue();
                        if (firstChanged || firstAction == empty) {
                            LinkActionRunner runner = new LinkActionRunner(3);
                            firstAction = runner;
                            runner.sink = bodyText;
                            // Orders the sink write before the runner is stored in the slot table.
                            VarHandle.storeStoreFence();
                            state.updateRememberedValue(firstAction);
                        }
                        // The first card gets scope, secondaryAction and flag true. The second
                        // card gets DEFAULT_CONTENT, titleText and flag false. Each card takes
                        // half the row by weight and fills its width.
                        ScreenParts.activationCard("独立激活", "独立激活教程", scope, secondaryAction,
                                (ContentFunction) firstAction, firstCardModifier, true, state, 1572918, 0);
                        Modifier3 secondCardModifier = RowScopeImpl.weight(rowScope, modifier).then(fillWidth);
                        ContentConfig defaultContent = LayoutDefaults.DEFAULT_CONTENT;
                        boolean secondChanged = state.changed(bodyText);
                        Object secondAction = state.rememberedValue();
                        if (secondChanged || secondAction == empty) {
                            LinkActionRunner runner2 = new LinkActionRunner(4);
                            secondAction = runner2;
                            runner2.sink = bodyText;
                            VarHandle.storeStoreFence();
                            state.updateRememberedValue(secondAction);
                        }
                        ScreenParts.activationCard("Shizuku激活", "Shizuku激活教程", defaultContent, titleText,
                                (ContentFunction) secondAction, secondCardModifier, false, state, 438, 64);
                        // Closes the row node. The matching end at the dialog row closes the
                        // column, so the button row below comes after the column rather than
                        // inside it.
                        state.end(true);
                        boolean linkChanged = state.changed(bodyText);
                        Object linkAction = state.rememberedValue();
                        if (linkChanged || linkAction == empty) {
                            LinkActionRunner runner3 = new LinkActionRunner(0);
                            linkAction = runner3;
                            runner3.sink = bodyText;
                            VarHandle.storeStoreFence();
                            state.updateRememberedValue(linkAction);
                        }
                        LinkButtons.textButton("开发者选项中没有「禁止权限监控」？",
                                (ContentFunction) linkAction, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, 0.0F, 0.0F, 0.0F,
                                ButtonColorDefaults.textButtonColors(state),
                                new PaddingSpec(24.0F, 8.0F, 24.0F, 8.0F),
                                TextStyles.copy(((TypeScale) state.consume(TypeScaleLocals.LOCAL)).body(), 0L, 0L, null, 0L, 16744447),
                                state, 805306758, 0, 6392);
                        state.end(true);
                        // A single button bound to primaryAction.
                        DialogButtons.row(new ButtonSpec("取消", true, primaryAction), null, null, false, false, false, null, 0L, null, state, 48);
                    } else {
                        state.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    float fraction2 = this.fraction;
                    String titleText2 = (String) this.titleText;
                    String bodyText2 = (String) this.bodyText;
                    ContentConfig scope2 = this.scope;
                    ContentFunction primaryAction2 = this.primaryAction;
                    ContentFunction secondaryAction2 = this.secondaryAction;
                    UiComposer composer2 = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    boolean shouldRender = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    UiComposerState state = (UiComposerState) composer2;
                    if (state.shouldExecute(forceFlag, shouldRender)) {
                        // Reads the error thrower from composition locals and remembers a
                        // HandlerAction that holds it. The action is rebuilt only when the thrower
                        // changes or nothing is remembered yet.
                        ErrorThrower errorThrower = (ErrorThrower) state.consume(LocalErrorThrower.LOCAL);
                        Binding binding = ProfileText.rememberBinding(state);
                        WeakHashMap viewMap = InsetsHolders.VIEW_MAP;
                        // Visibility is read from the KeyCode holder's state, and passed with the
                        // binding and handler to KeyCode.show.
                        boolean visible = (Boolean) KeyCode.of(state).holder.visible.getValue();
                        boolean handlerChanged = state.changed(errorThrower);
                        Object handlerAction = state.rememberedValue();
                        if (handlerChanged || handlerAction == empty) {
                            HandlerAction action = new HandlerAction(0);
                            handlerAction = action;
                            action.handler = errorThrower;
                            VarHandle.storeStoreFence();
                            state.updateRememberedValue(handlerAction);
                        }
                        KeyCode.show(binding, visible, null, (ContentFunction) handlerAction, state, 0, 4);
                        // Same width, height cap and scrolling as mode 0, wrapped in
                        // paddingWithDefaults with 24, 0 and 2. Children are spaced 12 apart.
                        Modifier3 columnModifier = ScreenParts.paddingWithDefaults(ScrollModifiers.scrollable(
                                SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, fraction2, 1),
                                ScrollModifiers.rememberScroll(state)), 24.0F, 0.0F, 2);
                        ColumnPolicy columnPolicy = Columns.measurePolicy(LayoutDefaults.spacedBy(12.0F), SharedKeys.START, state, 6);
                        int hashCode = Long.hashCode(state.compoundKeyHash);
                        LocalsMap locals = state.currentLocals();
                        Modifier3 columnMaterialized = Modifiers.materialize(state, columnModifier);
                        UiNodes.COMPANION.getClass();
                        state.startReusableNode();
                        if (state.inserting) {
                            state.createNode(factory);
                        } else {
                            state.useNode();
                        }
                        NodeUpdater.set(state, SharedKeys.SET_MEASURE_POLICY, columnPolicy);
                        NodeUpdater.set(state, SharedKeys.SET_LOCALS, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(state, SharedKeys.SET_COMPOSITE_KEY_HASH, keyHash);
                        NodeUpdater.applyPending(state);
                        NodeUpdater.set(state, SharedKeys.SET_MODIFIER, columnMaterialized);
                        // Builds a style whose content color is derived from the theme's primary
                        // color. scope is then provided as the column body under that style,
                        // through a composable lambda keyed -1669454718.
                        StyleSet styleSet = ThemeDefaults.DEFAULT.withColor(
                                ContentColors.contentColorFor(((ColorSet) state.consume(ColorSetLocals.LOCAL)).primary()));
                        ContentSlot slot = new ContentSlot(0);
                        slot.content = scope2;
                        VarHandle.storeStoreFence();
                        StyleProviders.provide(styleSet, Modifiers.composableLambda(-1669454718, slot, state), state, 56);
                        state.end(true);
                        // A button is created only when its text is non-null: bodyText2 pairs with
                        // secondaryAction2 and titleText2 with primaryAction2. If both are null,
                        // the row receives two nulls.
                        ButtonSpec dismissButton = titleText2 != null ? new ButtonSpec(titleText2, true, primaryAction2) : null;
                        DialogButtons.row(bodyText2 != null ? new ButtonSpec(bodyText2, true, secondaryAction2) : null, dismissButton,
                                null, false, false, false, null, 0L, null, state, 0);
                    } else {
                        // Skipping keeps the previous content of this group unchanged.
                        state.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
