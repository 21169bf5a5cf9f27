/*
 * Two-argument composable body whose kind picks what it draws from the same captured fields. Kind
 * 0 reads first as a Bitmap and second as a CropOffset, and forwards all fields to
 * BackgroundSettingsUi.preview. Any other kind reads first as the passcode MutableValue and second
 * as the get-passcode action. It then emits a scrolling, height-limited column holding an
 * annotated notice, a tagged text field and a clickable link, followed by a submit button whose
 * label and enabled state follow busy. Every field must be set before invoke runs, since they are
 * read only there.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.invoke.VarHandle;

public final class PasscodeScreen implements PairFunction {
    /**
     * Fixed at construction; first and second change type with it, so pairing the wrong kind with
     * the wrong fields fails with a ClassCastException.
     */
    public final int kind;

    public Object first;

    public Object second;

    public boolean busy;

    public boolean semanticsFlag;

    public ComposableSlot callback;

    public boolean submitFlag;

    public PasscodeScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) this.first;
                    CropOffset offset = (CropOffset) this.second;
                    boolean busy = this.busy;
                    boolean submitFlag = this.submitFlag;
                    boolean semanticsFlag = this.semanticsFlag;
                    ComposableSlot callback = this.callback;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    BackgroundSettingsUi.preview(bitmap, offset, busy, submitFlag, semanticsFlag, callback, composer, AppUtils.updateChangedFlags(1));
                    return result;
                }
            default:
                {
                    boolean busy = this.busy;
                    boolean submitFlag = this.submitFlag;
                    ComposableSlot callback = this.callback;
                    ObservableValue passcode = (MutableValue) this.first;
                    boolean semanticsFlag = this.semanticsFlag;
                    ActionFunction onGetPasscode = (ActionFunction) this.second;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Skips only when the low two bits of changed are exactly 2. For example,
                    // changed 2 skips, 3 runs with the force bit, and 0 runs.
                    boolean shouldRun = (changed & 3) != 2;
                    int force = changed & 1;
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    if (impl.shouldExecute(force, shouldRun)) {
                        AppUtils.prepareScope(0, impl);
                        EmptyUiModifier base = EmptyUiModifier.INSTANCE;
                        // Full width, padded with 24, height capped through heightIn(0, 350) and
                        // vertically scrollable with a remembered scroll state, so a long notice
                        // scrolls inside the column instead of growing it.
                        UiModifier columnModifier = ScrollModifiers.verticalScroll(SizeModifiers.heightIn(Padding.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 24.0F, 0.0F, 2), 0.0F, 350.0F, 1), ScrollModifiers.rememberScrollState(impl));
                        ColumnPolicy policy = ColumnLayout.measurePolicy(Layouts.top, Strings.start, impl, 0);
                        int keyHash = Long.hashCode(impl.compoundKeyHash);
                        Color2 locals = impl.currentLocals();
                        UiModifier materialized = Dialog.materialize(impl, columnModifier);
                        Theme.companion.getClass();
                        // Opens the column's layout node: a new node is created while the composer
                        // is inserting, otherwise the existing one is reused, and then policy,
                        // locals, key hash and modifier are applied to it. The node stays open
                        // until impl.end(true), so everything emitted in between becomes its
                        // child.
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(LayoutOwner.factory);
                        } else {
                            impl.useNode();
                        }
                        AnimationUtils.update(impl, Strings.setMeasurePolicy, policy);
                        AnimationUtils.update(impl, Strings.setLocals, locals);
                        Integer keyHashValue = keyHash;
                        AnimationUtils.update(impl, Strings.setKeyHash, keyHashValue);
                        AnimationUtils.applyKeyHash(impl);
                        AnimationUtils.update(impl, Strings.setModifier, materialized);
                        // The notice is built inside its own replace group, which end(false)
                        // closes once the text is built.
                        impl.startReplaceGroup(-1230331813);
                        TextBuilder builder = new TextBuilder();
                        builder.append("这是一个针对 OPPO、一加和真我的玩机工具箱。\n");
                        builder.append("做这个工具，很大的原因是希望账号能慢慢涨点粉\n");
                        builder.append("首次进入需要核对免费口令\n");
                        builder.append("口令在抖音群");
                        LocalKey colorsKey = ColorLocals.localColors;
                        // One segment uses the theme's primary colour with a strong weight.
                        // pushStyle returns the index that pop needs, and the finally block pops
                        // it even if append throws, so later text is never left styled.
                        int styleIndex = builder.pushStyle(new SpanStyle(((AppColors) impl.consume(colorsKey)).primary(), 0L, FontWeights.strong, null, null, null, null, 0L, null,
                                null, null, 0L, null, null, 65530));
                        try {
                            builder.append("群公告");
                        } finally {
                            builder.pop(styleIndex);
                        }
                        builder.append("就可以获取");
                        Node notice = builder.build();
                        impl.end(false);
                        LocalKey typographyKey = DefaultValues.localTypography;
                        // The notice uses a copy of the body style with one value set to 22 sp,
                        // drawn in the onSurface colour.
                        AppTextStyle noticeStyle = AppTextStyle.copy(((AppTypography) impl.consume(typographyKey)).body(), 0L, 0L, null, TextUnits.sp(22), 16646143);
                        long noticeColor = ((AppColors) impl.consume(colorsKey)).onSurface();
                        KeyCode.annotatedText(notice, SizeModifiers.fillMaxWidth(base, 1.0F), noticeColor, 0L, 0L, TextAlignment.of(5), 0L, 0, false, 0, 0, null, null, noticeStyle, impl, 48);
                        Mapper.spacer(impl, SizeModifiers.height(base, 16.0F));
                        String value = (String) passcode.getValue();
                        UiModifier inputModifier = Effects.testTag(SizeModifiers.fillMaxWidth(base, 1.0F), "entry-passcode-input");
                        // The semantics block is rebuilt only when semanticsFlag changes, which
                        // keeps the field modifier stable across recompositions.
                        boolean flagChanged = impl.changed(semanticsFlag);
                        Object semanticsBlock = impl.rememberedValue();
                        EmptyMarker empty = ComposeEmpty.EMPTY;
                        if (flagChanged || semanticsBlock == empty) {
                            SemanticsLambda lambda = new SemanticsLambda(4);
                            semanticsBlock = lambda;
                            lambda.flag = semanticsFlag;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(semanticsBlock);
                        }
                        UiModifier fieldModifier = Semantics.semantics(inputModifier, false, (ComposableSlot) semanticsBlock);
                        // Both the field and the submit button are disabled while busy.
                        boolean enabled = !busy;
                        // The value-change lambda captures busy and passcode, so it is rebuilt
                        // when either changes; without that it would act on a stale busy value.
                        boolean inputChanged = impl.changed(busy) | impl.changed(passcode);
                        Object onValueChange = impl.rememberedValue();
                        if (inputChanged || onValueChange == empty) {
                            ValueChangeLambda lambda = new ValueChangeLambda(4);
                            onValueChange = lambda;
                            lambda.flag = busy;
                            lambda.target = passcode;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(onValueChange);
                        }
                        TextFields.textField(value, (ComposableSlot) onValueChange, fieldModifier, null, 0L, null, 0.0F, "请输入口令", false, enabled,
                                null, null, null, true, 0, 0, null, null, null, impl, 12582912, 0, 48, 266337144);
                        Mapper.spacer(impl, SizeModifiers.height(base, 12.0F));
                        AppTextStyle linkStyle = ((AppTypography) impl.consume(typographyKey)).body();
                        long linkColor = ((AppColors) impl.consume(colorsKey)).primary();
                        UiModifier linkModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                        // The link's click lambda wraps onGetPasscode and is rebuilt whenever that
                        // action instance changes.
                        boolean actionChanged = impl.changed(onGetPasscode);
                        Object onClick = impl.rememberedValue();
                        if (actionChanged || onClick == empty) {
                            FlowCollectionCoroutine lambda = new FlowCollectionCoroutine(17);
                            onClick = lambda;
                            lambda.target = onGetPasscode;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(onClick);
                        }
                        KeyCode.text("获取口令", Clickables.clickable(linkModifier, false, null, null, null, (ActionFunction) onClick, 15), linkColor, 0L, null,
                                0L, TextAlignment.of(6), 0L, 0, false, 0, 0, null, linkStyle, impl, 6, 0, 130040);
                        // Closes the column node opened above, so the button that follows is
                        // emitted as the column's sibling, outside the scrolling area.
                        impl.end(true);
                        String label = busy ? "正在核对..." : "核对口令";
                        // The submit lambda captures submitFlag, callback and passcode, and is
                        // rebuilt when any of the three changes.
                        boolean submitChanged = impl.changed(submitFlag) | impl.changed(callback) | impl.changed(passcode);
                        Object onSubmit = impl.rememberedValue();
                        if (submitChanged || onSubmit == empty) {
                            ComposeCallback lambda = new ComposeCallback(5);
                            onSubmit = lambda;
                            lambda.flag = submitFlag;
                            lambda.callback = callback;
                            lambda.state = passcode;
                            VarHandle.storeStoreFence();
                            impl.updateRememberedValue(onSubmit);
                        }
                        ActionFunction submit = (ActionFunction) onSubmit;
                        Clickables.button(null, new ButtonContent(label, enabled, submit), null, false, false, false, null, 0L, null, impl, 6);
                    } else {
                        // With nothing to redo, the previously emitted column and button are kept.
                        impl.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }
}
