/*
 * Composes the body of a pairing dialog for the current pairing state. It shows a title and a
 * prompt chosen by the state's type, then a code-entry section when the state is PairingDoneState
 * and an error section when it is ErrorState. The public fields hold the inputs and are copied
 * into locals at the start of invoke. The changed mask decides whether to compose or skip.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PairingContent implements Function3 {
    public PairingStateBase pairingState;
    public boolean inPage;
    public ActionFunction onSearch;
    public String code;
    public ContinuationCallback onDismiss;
    public ActionFunction onRetry;
    public AccessibilityState hint;
    public ActionFunction onConfirm;

    @Override
    public final Object invoke(Object contentColumn, Object composer, Object changed) {
        ActionFactory setModifier = Strings.SET_MODIFIER;
        ActionFactory setCompositeKeyHash = Strings.SET_COMPOSITE_KEY_HASH;
        ActionFactory density = Strings.SET_DENSITY;
        ActionFactory setMeasurePolicy = Strings.SET_MEASURE_POLICY;
        ColumnArrangement arrangement = AsnUtil.DEFAULT_COLUMN;
        PairingStateBase pairingState = this.pairingState;
        boolean inPage = this.inPage;
        ActionFunction onSearch = this.onSearch;
        String code = this.code;
        ContinuationCallback onDismiss = this.onDismiss;
        ActionFunction onRetry = this.onRetry;
        AccessibilityState hint = this.hint;
        ActionFunction onConfirm = this.onConfirm;
        ComposeReceiver receiver = (ComposeReceiver) contentColumn;
        ComposeContext context = (ComposeContext) composer;
        int changed2 = ((Integer) changed).intValue();
        HorizontalBias alignment = Strings.CENTER_ALIGNMENT;
        receiver.getClass();
        // Composition runs unless bit 0 (force) is clear and the flag 16 is set, the mark that the
        // caller found nothing changed.
        boolean shouldCompose = (changed2 & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) context;
        if (composerImpl.shouldExecute(changed2 & 1, shouldCompose)) {
            boolean isPairing = pairingState instanceof PairedState;
            // Title by state type: PairedState gives "pairing succeeded", PairingDoneState
            // "pairing service found", PairingState "searching for pairing service", and any other
            // state "search for pairing service".
            String title = isPairing ? "配对成功" : pairingState instanceof PairingDoneState ? "已找到配对服务" : pairingState instanceof PairingState ? "正在搜索配对服务" : "搜索配对服务";
            // The prompt checks PairingState first ("tap to stop searching"). PairingDoneState
            // asks for the pairing code on this page when inPage is true, and otherwise in the
            // notification or the page. PairedState says the device is paired; anything else says
            // "tap to start searching".
            String confirmText = pairingState instanceof PairingState ? "点击停止搜索" : pairingState instanceof PairingDoneState ? inPage ? "请在当前页面输入配对码" : "可在通知或页面输入配对码" : isPairing ? "设备已配对" : "点击开始搜索";
            // The dialog's content lambda captures the state and is wrapped under a fixed key so
            // the composer can track it across compositions.
            ComposeSwitchLambda2 lambda2 = new ComposeSwitchLambda2(13);
            lambda2.state = pairingState;
            VarHandle.storeStoreFence();
            ComposeSpacer.AlertDialog(null, title, null, confirmText, null, null, AnimationSpecs2.composableLambda(-1634729868, lambda2, composerImpl), null, null, onSearch, null, false, true, null, composerImpl, 1572864, 24576, 48053);
            ComposeColors modifier = ComposeColors.COMPANION;
            boolean isDone = pairingState instanceof PairingDoneState;
            LocalDefaultFactory localDefaultFactory = LayoutOwner.NODE_FACTORY;
            // Each optional section sits in a replace group with its own key, and the absent case
            // opens an empty group under a different key, so the slots of one case never line up
            // with the other's.
            if (isDone) {
                composerImpl.startReplaceGroup(821100277);
                ComposeSpacer.Spacer(0.0f, 0L, composerImpl, 7);
                ComposeModifierChain paddedModifier = ComposeBorder.paddingAll(modifier, 16.0f);
                MeasurePolicy columnMeasure = ColumnPolicies.columnPolicy(arrangement, alignment, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                PersistentMap compositionLocalMap = composerImpl.getCompositionLocalMap();
                ComposeModifierChain materialized = AnimationSpecs2.materialize(composerImpl, paddedModifier);
                NodeCompanion.INSTANCE.getClass();
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(localDefaultFactory);
                } else {
                    composerImpl.useNode();
                }
                AnimateKt.set(composerImpl, setMeasurePolicy, columnMeasure);
                AnimateKt.set(composerImpl, density, compositionLocalMap);
                AnimateKt.set(composerImpl, setCompositeKeyHash, Integer.valueOf(hashCode));
                AnimateKt.apply(composerImpl);
                AnimateKt.set(composerImpl, setModifier, materialized);
                // With inPage the hint reads "pairing service found, enter the pairing code
                // here:", otherwise the same without "here".
                String hint2 = inPage ? "已找到配对服务，请在此输入配对码：" : "已找到配对服务，请输入配对码：";
                TextStyle textStyle = ((TextStyleProvider) composerImpl.consume(DefaultValues.defaultProvider)).current();
                KeyCode.Text(hint2, null, ((ThemeColors) composerImpl.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).toColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
                SpacerLayout.place(composerImpl, ColorPalette.height(modifier, 8.0f));
                // After an 8-unit gap, the code, the dismiss and retry callbacks and the hint
                // state go to the code-entry section.
                MathUtils.profileSection(code, onDismiss, onRetry, hint, composerImpl, 0);
                // The true-flagged end closes the padded column node, and the false one closes the
                // replace group.
                composerImpl.endToggleGroup(true);
                composerImpl.endToggleGroup(false);
            } else {
                composerImpl.startReplaceGroup(821821988);
                composerImpl.endToggleGroup(false);
            }
            // This check is separate from the PairingDoneState one above, not an else branch of
            // it.
            if (pairingState instanceof ErrorState) {
                composerImpl.startReplaceGroup(821990194);
                ComposeSpacer.Spacer(0.0f, 0L, composerImpl, 7);
                ComposeModifierChain errorPadding = ComposeBorder.paddingAll(modifier, 16.0f);
                MeasurePolicy errorColumn = ColumnPolicies.columnPolicy(arrangement, alignment, composerImpl, 0);
                int errorHash = Long.hashCode(composerImpl.compositeKeyHash);
                PersistentMap errorLocalMap = composerImpl.getCompositionLocalMap();
                ComposeModifierChain errorMaterialized = AnimationSpecs2.materialize(composerImpl, errorPadding);
                NodeCompanion.INSTANCE.getClass();
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(localDefaultFactory);
                } else {
                    composerImpl.useNode();
                }
                AnimateKt.set(composerImpl, setMeasurePolicy, errorColumn);
                AnimateKt.set(composerImpl, density, errorLocalMap);
                AnimateKt.set(composerImpl, setCompositeKeyHash, Integer.valueOf(errorHash));
                AnimateKt.apply(composerImpl);
                AnimateKt.set(composerImpl, setModifier, errorMaterialized);
                // The error text is the state's message, shown in the theme's error color above a
                // 10-unit gap and a bordered item that calls onConfirm.
                String message = ((ErrorState) pairingState).message;
                KeyCode.Text(message, null, ((ThemeColors) composerImpl.consume(ComposerDefaults.LOCAL_CONTENT_COLOR)).error(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyleProvider) composerImpl.consume(DefaultValues.defaultProvider)).current(), composerImpl, 0, 0, 131066);
                SpacerLayout.place(composerImpl, ColorPalette.height(modifier, 10.0f));
                CheckboxComponents.CheckboxItem(onConfirm, ColorPalette.border(modifier, 1.0f), false, false, 0.0f, 0.0f, 0.0f, null, null, Equality.NEVER_EQUAL, composerImpl, 48, 48, 2044);
                composerImpl.endToggleGroup(true);
                composerImpl.endToggleGroup(false);
            } else {
                composerImpl.startReplaceGroup(822899300);
                composerImpl.endToggleGroup(false);
            }
        } else {
            // Skipping keeps the previous output; Unit is returned either way.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
