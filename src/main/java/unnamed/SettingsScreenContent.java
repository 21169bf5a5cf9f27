/*
 * Builds three different pieces of settings-screen UI from one class, and the constructor argument
 * picks which: 0 draws a single section card, 1 draws a hardware-diagnosis panel with status text,
 * instructions and two buttons, and any other value draws the feature rows, tools list, other
 * options and the version line. The caller fills the public fields before invoke runs, and each
 * branch casts those same Object fields to different types. Each branch asks the composer whether
 * to run, then either emits its layout or skips to the end of the group. Click handlers are kept
 * in the composer's remembered slot and rebuilt only when their key inputs change.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.R;
import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Called with a scope receiver, a composer and an int flag word, and every branch returns
 * UnitValue.INSTANCE. Because classId is final, one instance always takes the same branch for its
 * whole life.
 */
public final class SettingsScreenContent implements TriFunction {
    /**
     * The Object fields below are shared storage whose type depends on classId. For 0 and 1 they
     * hold MutableValue holders, with a ParcelableMutableIntState in sizeState. The default branch
     * reads them as ActionFunction handlers and reads sizeState as an UpdateViewModel. A value of
     * the wrong type fails with ClassCastException at its cast in invoke.
     */
    public Object isStopping;
    public Object isMonitoring;
    public Object sizeState;
    public Object versionState;
    /**
     * Passed into the click handlers built in branches 0 and 1, where it is also a remember key,
     * and into the other-options lambda in the default branch.
     */
    public TaskScope scope;
    /**
     * A remember key for handlers in every branch; the default branch also reads the package
     * manager through it to find the version name.
     */
    public Context context;
    /**
     * Captured by the cached lambdas in branches 0 and 1, where it is compared with
     * changedInstance as a key, and passed straight to AboutSection in the default branch.
     */
    public ActionFunction navigationState;
    public Object floatingState;
    public Object wallpaperState;
    public Object apkState;
    public Object wallpaperSaveState;
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default layout.
     */
    public final int classId;

    public SettingsScreenContent(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object receiver, Object composeContext, Object flags) {
        int bitFlags = classId;
        // Shared values for all branches: the row-item scope used for weight modifiers, the
        // factory for new layout nodes, the base modifier every chain starts from, the Unit
        // result, and the marker meaning nothing has been remembered yet.
        RowItemScope boxComposable = RowItemScope.INSTANCE;
        LayoutEmitter layoutEmitterFactory = NodeFactories.composableFactory;
        ComposeColors boxModifier = ComposeColors.modifierInstance;
        UnitValue unit = UnitValue.INSTANCE;
        ComposeEmpty emptyPlaceholder = ComposeDefaults.emptyPlaceholder;
        switch (bitFlags) {
            case 0: {
                // Branch 0: a single click handler, built from every stored field, wrapped in a
                // section card.
                Context mainContext = context;
                ActionFunction backupAction = navigationState;
                TaskScope coroutineScope = scope;
                MutableValue dumpInProgress = (MutableValue) isStopping;
                MutableValue isDiagnosing = (MutableValue) isMonitoring;
                MutableValue lastBackupPath = (MutableValue) versionState;
                MutableValue restoreState = (MutableValue) floatingState;
                ParcelableMutableIntState backupSize = (ParcelableMutableIntState) sizeState;
                MutableValue exportState = (MutableValue) wallpaperState;
                MutableValue restoreInProgress = (MutableValue) apkState;
                MutableValue restoreZipPath = (MutableValue) wallpaperSaveState;
                // The receiver must be a RowItemScope here; the getClass call throws
                // NullPointerException if it is null.
                RowItemScope scope = (RowItemScope) receiver;
                ComposeContext compositionContext = (ComposeContext) composeContext;
                int flagBits = (Integer) flags;
                scope.getClass();
                // This is false only when bit 4 of the flags is set and bit 0 is clear. For
                // example, 16 gives false, while 0, 1 and 17 give true. shouldExecute uses it
                // together with the low bit to decide whether the body runs or the group is
                // skipped.
                boolean needsSkip = (flagBits & 17) != 16;
                UiComposer composer = (UiComposer) compositionContext;
                if (composer.shouldExecute(flagBits & 1, needsSkip)) {
                    // The single | keeps every changed call running on each pass instead of
                    // stopping at the first true one, so all three keys are checked every time.
                    boolean requiresUpdate = composer.changed(mainContext) | composer.changedInstance(backupAction) | composer.changed(coroutineScope);
                    Object cachedAction = composer.rememberedValue();
                    // The handler is rebuilt when context, navigation action or scope has changed,
                    // or when the slot still holds the empty marker on the first pass. The state
                    // holders are copied in only when the handler is built; they are not keys.
                    if (requiresUpdate || cachedAction == emptyPlaceholder) {
                        ActionLambda actionLambda = new ActionLambda(1);
                        cachedAction = actionLambda;
                        actionLambda.context = mainContext;
                        actionLambda.action = backupAction;
                        actionLambda.scope = coroutineScope;
                        actionLambda.firstState = dumpInProgress;
                        actionLambda.secondState = isDiagnosing;
                        actionLambda.thirdState = lastBackupPath;
                        actionLambda.fourthState = restoreState;
                        actionLambda.intState = backupSize;
                        actionLambda.fifthState = exportState;
                        actionLambda.sixthState = restoreInProgress;
                        actionLambda.seventhState = restoreZipPath;
                        // The fence keeps the field writes above ordered before the store that
                        // hands the lambda to the composer, so a reader of the remembered value
                        // never sees it half filled.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cachedAction);
                    }
                    // The card is enabled only when dumpInProgress is false and the flag read from
                    // isDiagnosing is also false. For example, a running dump disables it even
                    // while diagnosis is idle.
                    LiveNotificationUiUtils.sectionCard$default((ActionFunction) cachedAction, null, !((Boolean) dumpInProgress.getValue()).booleanValue() && !AppUtils.readFlag(isDiagnosing), 0L, 0.0f, 0.0f, 0.0f, WallpaperUi.SPRING_MEDIUM, composer, 100663296, 250);
                } else {
                    // Taken when shouldExecute returns false; the composer jumps to the end of
                    // this group instead of emitting the card.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Branch 1: a column holding a status row, an optional status line, instruction
                // text and a row of two buttons, all driven by the stored state holders.
                MutableValue dialInProgress = (MutableValue) isStopping;
                MutableValue isDialMonitoring = (MutableValue) isMonitoring;
                ParcelableMutableIntState dialDuration = (ParcelableMutableIntState) sizeState;
                MutableValue dialStatus = (MutableValue) versionState;
                TaskScope dialScope = scope;
                Context dialContext = context;
                ActionFunction dialNavAction = navigationState;
                MutableValue dialBackupPath = (MutableValue) floatingState;
                MutableValue dialRestorePath = (MutableValue) wallpaperState;
                MutableValue dialExportPath = (MutableValue) apkState;
                MutableValue dialBackupSize = (MutableValue) wallpaperSaveState;
                Scope columnScope = (Scope) receiver;
                ComposeContext dialCompositionContext = (ComposeContext) composeContext;
                int dialFlags = (Integer) flags;
                // The receiver is cast to Scope here, and getClass throws NullPointerException on
                // null.
                columnScope.getClass();
                boolean dialNeedsSkip = (dialFlags & 17) != 16;
                UiComposer dialComposer = (UiComposer) dialCompositionContext;
                if (dialComposer.shouldExecute(dialFlags & 1, dialNeedsSkip)) {
                    // The column gets 16 of padding and 12 of spacing between its children,
                    // aligned to the start.
                    ComposeModifierChain paddedModifier = ComposeBorder.padding(boxModifier, 16.0f);
                    ArrangementPolicy verticalArrangement = ColumnPolicies.rememberColumnPolicy(AsnUtil.spacedBy(12.0f), Strings.startAlignment, dialComposer, 6);
                    // Every layout node below follows the same order. It reads the key hash, the
                    // locals and the materialized modifier, then opens a reusable node. It creates
                    // the node when the composer is inserting and reuses the existing one
                    // otherwise. Finally it sets the measure policy, locals, key hash and modifier
                    // on that node.
                    int dialCompositeKeyHash = Long.hashCode(dialComposer.compositionKey);
                    LocalsMap dialLocalMap = dialComposer.currentCompositionLocalScope();
                    ComposeModifierChain dialModifier = AnimationSpecs2.materializeModifier(dialComposer, paddedModifier);
                    Theme.companion.getClass();
                    dialComposer.startReusableNode();
                    if (dialComposer.inserting) {
                        dialComposer.createNode(layoutEmitterFactory);
                    } else {
                        dialComposer.useNode();
                    }
                    ActionFactory columnMeasurePolicy = Strings.set;
                    AnimateKt.set(dialComposer, columnMeasurePolicy, verticalArrangement);
                    ActionFactory columnDensity = Strings.get;
                    AnimateKt.set(dialComposer, columnDensity, dialLocalMap);
                    Integer columnCompositeKeyHash = dialCompositeKeyHash;
                    ActionFactory columnCompositeKeyHashSet = Strings.postPending;
                    AnimateKt.set(dialComposer, columnCompositeKeyHashSet, columnCompositeKeyHash);
                    // The outer column sets its key hash directly and then calls setInitialized;
                    // the nested nodes below pass the key hash through updateCompositeKeyHash
                    // instead.
                    AnimateKt.setInitialized(dialComposer);
                    ActionFactory columnModifierSet = Strings.getJoinedValues;
                    AnimateKt.set(dialComposer, columnModifierSet, dialModifier);
                    VerticalAlignment rowVerticalAlignment = Strings.centerVertically;
                    // The status row spaces its children by 8 and centres them vertically.
                    RowPolicy rowAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(8.0f), rowVerticalAlignment, dialComposer, 54);
                    int rowCompositeKeyHash = Long.hashCode(dialComposer.compositionKey);
                    LocalsMap rowLocalMap = dialComposer.currentCompositionLocalScope();
                    ComposeModifierChain rowModifier = AnimationSpecs2.materializeModifier(dialComposer, boxModifier);
                    dialComposer.startReusableNode();
                    if (dialComposer.inserting) {
                        dialComposer.createNode(layoutEmitterFactory);
                    } else {
                        dialComposer.useNode();
                    }
                    // Reuses the setter handles fetched for the column, because this node takes
                    // the same four properties.
                    AnimateKt.set(dialComposer, columnMeasurePolicy, rowAlignment);
                    AnimateKt.set(dialComposer, columnDensity, rowLocalMap);
                    ActionFactory rowCompositeKeyHashSet = Strings.postPending;
                    Errors.updateCompositeKeyHash(rowCompositeKeyHash, dialComposer, rowCompositeKeyHashSet, dialComposer);
                    ActionFactory rowModifierSet = Strings.getJoinedValues;
                    AnimateKt.set(dialComposer, rowModifierSet, rowModifier);
                    // The label is chosen in priority order: the in-progress flag wins over the
                    // monitoring flag, and the third label shows only when neither is set.
                    String statusText = ((Boolean) dialInProgress.getValue()).booleanValue() ? "正在停止检测" : AppUtils.readFlag(isDialMonitoring) ? "正在监听硬件诊断日志" : "硬件信息检测";
                    TextAppearance titleStyle = Strings.typography(dialComposer).getTitleStyle();
                    FontWeights titleWeight = FontWeights.bold;
                    // The title carries the row's weight modifier so that it shares the row with
                    // the optional duration text that follows.
                    KeyCode.showText(statusText, RowItemScope.weight(boxComposable, boxModifier), 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 1, 0, null, titleStyle, dialComposer, 1572864, 27648, 106428);
                    // The duration shows only while monitoring is on and no stop is in progress;
                    // for example, a duration state of 5 renders as 5s in caption style and the
                    // secondary color. The two branches open groups with different keys so the
                    // composer keeps their contents apart, and the empty group keeps the call
                    // sequence balanced.
                    if (AppUtils.readFlag(isDialMonitoring) && !((Boolean) dialInProgress.getValue()).booleanValue()) {
                        dialComposer.startReplaceableGroup(314575911);
                        String durationText = dialDuration.getState() + "s";
                        TextAppearance captionStyle = (TextAppearance) Strings.typography(dialComposer).captionStyle.getValue();
                        KeyCode.showText(durationText, null, Strings.colors(dialComposer).getSecondaryValue(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, dialComposer, 0, 0, 131066);
                        dialComposer.endReplaceableGroup(false);
                    } else {
                        dialComposer.startReplaceableGroup(314842077);
                        dialComposer.endReplaceableGroup(false);
                    }
                    // Closes the status row node opened above.
                    dialComposer.endReplaceableGroup(true);
                    // The status line shows only when the string is non-empty; an empty value
                    // emits just an empty group. dialStatus must hold a non-null String, or
                    // length() throws.
                    if (((String) dialStatus.getValue()).length() > 0) {
                        dialComposer.startReplaceableGroup(115307121);
                        String statusValue = (String) dialStatus.getValue();
                        TextAppearance subtitleStyle = Strings.typography(dialComposer).getSubtitleStyle();
                        KeyCode.showText(statusValue, null, Strings.colors(dialComposer).getLongValue(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, dialComposer, 0, 0, 131066);
                        dialComposer.endReplaceableGroup(false);
                    } else {
                        dialComposer.startReplaceableGroup(115563553);
                        dialComposer.endReplaceableGroup(false);
                    }
                    // A divider separates the status area from the instruction heading and the
                    // multi-line step text below it.
                    ComposeSpacer.divider(0.0f, 0L, dialComposer, 7);
                    TextAppearance labelStyle = Strings.typography(dialComposer).getLabelStyle();
                    KeyCode.showText("\u64cd\u4f5c\u5f15\u5bfc\u6b65\u9aa4\uff1a", null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, dialComposer, 1572870, 0, 131006);
                    TextAppearance bodyStyle = Strings.typography(dialComposer).getBodyStyle();
                    KeyCode.showText("1. \u70b9\u51fb\u4e0b\u65b9\u3010\u8df3\u8f6c\u624b\u673a\u7ba1\u5bb6\u3011\n2. \u624b\u673a\u7ba1\u5bb6\u5185\u70b9\u51fb\u3010\u624b\u673a\u8bca\u65ad\u3011\uff08\u6216\u3010\u5e38\u89c4\u68c0\u6d4b\u3011\uff09\n3. \u4ec5\u52fe\u9009\u3010\u6027\u80fd\u3011\u68c0\u6d4b\u9879\uff0c\u70b9\u51fb\u3010\u5f00\u59cb\u68c0\u6d4b\u3011\n4. \u6027\u80fd\u9879\u68c0\u6d4b\u5f00\u59cb\u540e\u6570\u79d2\u5185\uff0c\u672c\u9875\u9762\u5c06\u81ea\u52a8\u5b8c\u6210\u83b7\u53d6\uff01", null, Strings.colors(dialComposer).getLongValue(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, dialComposer, 6, 0, 131066);
                    // The button row fills the width and spaces its two buttons by 12, and each
                    // button gets the same weight modifier.
                    ComposeModifierChain weightedModifier = ColorPalette.fillMaxWidth(boxModifier, 1.0f);
                    RowPolicy weightedAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(12.0f), Strings.topAlignment, dialComposer, 6);
                    int weightedCompositeKeyHash = Long.hashCode(dialComposer.compositionKey);
                    LocalsMap weightedLocalMap = dialComposer.currentCompositionLocalScope();
                    ComposeModifierChain weightedModChain = AnimationSpecs2.materializeModifier(dialComposer, weightedModifier);
                    dialComposer.startReusableNode();
                    if (dialComposer.inserting) {
                        dialComposer.createNode(layoutEmitterFactory);
                    } else {
                        dialComposer.useNode();
                    }
                    AnimateKt.set(dialComposer, columnMeasurePolicy, weightedAlignment);
                    AnimateKt.set(dialComposer, columnDensity, weightedLocalMap);
                    Errors.updateCompositeKeyHash(weightedCompositeKeyHash, dialComposer, rowCompositeKeyHashSet, dialComposer);
                    AnimateKt.set(dialComposer, rowModifierSet, weightedModChain);
                    // The first button needs monitoring on and no stop in progress. Unlike the
                    // status title, it reads isDialMonitoring directly rather than through
                    // readFlag.
                    boolean buttonEnabled = ((Boolean) isDialMonitoring.getValue()).booleanValue() && !((Boolean) dialInProgress.getValue()).booleanValue();
                    ButtonColorSet buttonColors = ButtonStyles.rememberColors(dialComposer);
                    ComposeModifierChain buttonModifier = RowItemScope.weight(boxComposable, boxModifier);
                    // This handler holds only scope and context, so only those two are its keys.
                    boolean requiresUpdate2 = dialComposer.changed(dialScope) | dialComposer.changed(dialContext);
                    Object cachedAction2 = dialComposer.rememberedValue();
                    if (requiresUpdate2 || cachedAction2 == emptyPlaceholder) {
                        TaskRunner3 taskRunner3 = new TaskRunner3(24);
                        cachedAction2 = taskRunner3;
                        taskRunner3.secondary = dialScope;
                        taskRunner3.primary = dialContext;
                        VarHandle.storeStoreFence();
                        dialComposer.updateRememberedValue(cachedAction2);
                    }
                    ButtonComponents.Button((ActionFunction) cachedAction2, buttonModifier, buttonEnabled, false, 0.0f, 0.0f, 0.0f, buttonColors, null, WallpaperUi.SPRING_SLOW, dialComposer, 0, 48, 1912);
                    // The second button stays enabled whenever no stop is in progress, whether or
                    // not monitoring is on.
                    boolean stopButtonEnabled = !((Boolean) dialInProgress.getValue()).booleanValue();
                    ComposeModifierChain stopButtonModifier = RowItemScope.weight(boxComposable, boxModifier);
                    // The keys are context, navigation action and scope. The state holders,
                    // including the duration and status holders, are captured only when the lambda
                    // is created.
                    boolean requiresUpdate3 = dialComposer.changed(dialContext) | dialComposer.changedInstance(dialNavAction) | dialComposer.changed(dialScope);
                    Object cachedAction3 = dialComposer.rememberedValue();
                    if (requiresUpdate3 || cachedAction3 == emptyPlaceholder) {
                        ActionLambda actionLambda2 = new ActionLambda(0);
                        cachedAction3 = actionLambda2;
                        actionLambda2.firstState = isDialMonitoring;
                        actionLambda2.context = dialContext;
                        actionLambda2.secondState = dialInProgress;
                        actionLambda2.thirdState = dialBackupPath;
                        actionLambda2.fourthState = dialRestorePath;
                        actionLambda2.fifthState = dialStatus;
                        actionLambda2.action = dialNavAction;
                        actionLambda2.scope = dialScope;
                        actionLambda2.sixthState = dialExportPath;
                        actionLambda2.intState = dialDuration;
                        actionLambda2.seventhState = dialBackupSize;
                        VarHandle.storeStoreFence();
                        dialComposer.updateRememberedValue(cachedAction3);
                    }
                    ActionFunction stopAction = (ActionFunction) cachedAction3;
                    // The button's content lambda is built fresh on every pass with the monitoring
                    // holder, then wrapped by composableLambda under a fixed key.
                    SwitchCallable actionLambda2 = new SwitchCallable(2);
                    actionLambda2.state = isDialMonitoring;
                    VarHandle.storeStoreFence();
                    ButtonComponents.Button(stopAction, stopButtonModifier, stopButtonEnabled, false, 0.0f, 0.0f, 0.0f, null, null, AnimationSpecs2.composableLambda(-375482814, actionLambda2, dialComposer), dialComposer, 0, 48, 2040);
                    // These two calls close the button row and then the outer column, in the
                    // reverse of the order they were opened.
                    dialComposer.endReplaceableGroup(true);
                    dialComposer.endReplaceableGroup(true);
                } else {
                    dialComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Default branch: each Object field other than sizeState holds the click handler
                // for one feature row, and sizeState holds the update view model used by the
                // other-options block.
                ActionFunction otherNavAction = navigationState;
                Context otherContext = context;
                ActionFunction otherDialAction = (ActionFunction) isStopping;
                ActionFunction otherUpdateAction = (ActionFunction) isMonitoring;
                ActionFunction otherDiagnoseAction = (ActionFunction) versionState;
                ActionFunction otherDebugAction = (ActionFunction) floatingState;
                ActionFunction otherAboutAction = (ActionFunction) wallpaperState;
                ActionFunction otherLogAction = (ActionFunction) apkState;
                ActionFunction otherLegalAction = (ActionFunction) wallpaperSaveState;
                TaskScope otherScope = scope;
                UpdateViewModel updateViewModel = (UpdateViewModel) sizeState;
                Scope otherScopeReceiver = (Scope) receiver;
                ComposeContext otherCompositionContext = (ComposeContext) composeContext;
                int otherFlags = (Integer) flags;
                otherScopeReceiver.getClass();
                boolean otherNeedsSkip = (otherFlags & 17) != 16;
                int otherBit = otherFlags & 1;
                UiComposer otherComposer = (UiComposer) otherCompositionContext;
                if (otherComposer.shouldExecute(otherBit, otherNeedsSkip)) {
                    // The layout from top to bottom is a 16 spacer, the about section, a 24
                    // spacer, a column of feature rows, an 8 spacer, and then a tools column. The
                    // tools column also holds the tools list, the other-options block and the
                    // version line.
                    ComposeAppUtils.createSpacer(otherComposer, ColorPalette.height(boxModifier, 16.0f));
                    boolean havingContext = otherComposer.changed(otherContext);
                    Object topCachedAction = otherComposer.rememberedValue();
                    // The about section's second handler depends only on context, so it is rebuilt
                    // only when context changes or nothing has been remembered yet.
                    if (havingContext || topCachedAction == emptyPlaceholder) {
                        CallbackLambda topActionLambda = new CallbackLambda(4);
                        topCachedAction = topActionLambda;
                        topActionLambda.context = otherContext;
                        VarHandle.storeStoreFence();
                        otherComposer.updateRememberedValue(topCachedAction);
                    }
                    CommonUtils.AboutSection(otherNavAction, (ActionFunction) topCachedAction, null, otherComposer, 0);
                    ComposeAppUtils.createSpacer(otherComposer, ColorPalette.height(boxModifier, 24.0f));
                    // The feature column fills the width, applies symmetric padding of 16 and uses
                    // the default top arrangement.
                    ComposeModifierChain enhancementModifier = ComposeBorder.paddingSymmetric(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 16.0f, 0.0f, 2);
                    ArrangementPolicy enhancementAlignment = ColumnPolicies.rememberColumnPolicy(AsnUtil.top, Strings.startAlignment, otherComposer, 0);
                    int enhancementCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap enhancementLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain enhancementModifyChain = AnimationSpecs2.materializeModifier(otherComposer, enhancementModifier);
                    ActionFactory postPending = Strings.postPending;
                    Theme.companion.getClass();
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    ActionFactory set = Strings.set;
                    AnimateKt.set(otherComposer, set, enhancementAlignment);
                    ActionFactory getLatestValue = Strings.get;
                    AnimateKt.set(otherComposer, getLatestValue, enhancementLocalMap);
                    Integer enhancementCompositeKeyHashBox = enhancementCompositeKeyHash;
                    AnimateKt.set(otherComposer, postPending, enhancementCompositeKeyHashBox);
                    AnimateKt.setInitialized(otherComposer);
                    ActionFactory getJoinedValues = Strings.getJoinedValues;
                    AnimateKt.set(otherComposer, getJoinedValues, enhancementModifyChain);
                    ComposeBorder.titleText("\u589e\u5f3a\u529f\u80fd", null, ComposeBorder.defaultPadding(1), otherComposer, 3078, 6);
                    // Feature rows come in pairs. Each row fills the width, spaces two weighted
                    // LabeledRow items by 12, and closes with its own endReplaceableGroup(true).
                    ComposeModifierChain rowModifier = ComposeBorder.paddingValues(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7);
                    RowPolicy switchRowAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(12.0f), Strings.topAlignment, otherComposer, 6);
                    int rowCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap rowLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain rowModifyChain = AnimationSpecs2.materializeModifier(otherComposer, rowModifier);
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    AnimateKt.set(otherComposer, set, switchRowAlignment);
                    AnimateKt.set(otherComposer, getLatestValue, rowLocalMap);
                    ActionFactory rowPostPending = Strings.postPending;
                    Errors.updateCompositeKeyHash(rowCompositeKeyHash, otherComposer, rowPostPending, otherComposer);
                    ActionFactory rowGetJoinedValues = Strings.getJoinedValues;
                    AnimateKt.set(otherComposer, rowGetJoinedValues, rowModifyChain);
                    // First pair: the handlers stored in isStopping and isMonitoring.
                    LiveNotificationUiUtils.LabeledRow("\u9690\u85cf\u7cfb\u7edf\u901a\u77e5", "\u7528\u6765\u9690\u85cf\u7cfb\u7edf\u4e0d\u80fd\u5173\u95ed\u7684\u901a\u77e5", otherDialAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    // This item reads its label and description from string resources through the
                    // composer instead of using literals.
                    LiveNotificationUiUtils.LabeledRow(ComposeAppUtils.getStringResource(R.string.dial_code_feature, otherComposer), ComposeAppUtils.getStringResource(R.string.dial_code_desc, otherComposer), otherUpdateAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 0);
                    otherComposer.endReplaceableGroup(true);
                    // Second pair: the handlers stored in versionState and floatingState.
                    ComposeModifierChain backupModifier = ComposeBorder.paddingValues(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7);
                    RowPolicy backupRowAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(12.0f), Strings.topAlignment, otherComposer, 6);
                    int backupCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap backupLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain backupModifyChain = AnimationSpecs2.materializeModifier(otherComposer, backupModifier);
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    AnimateKt.set(otherComposer, set, backupRowAlignment);
                    AnimateKt.set(otherComposer, getLatestValue, backupLocalMap);
                    Errors.updateCompositeKeyHash(backupCompositeKeyHash, otherComposer, rowPostPending, otherComposer);
                    AnimateKt.set(otherComposer, rowGetJoinedValues, backupModifyChain);
                    LiveNotificationUiUtils.LabeledRow("\u8bbe\u7f6e\u89c6\u9891\u58c1\u7eb8", "\u5c06\u89c6\u9891\u8bbe\u7f6e\u4e3a\u52a8\u6001\u58c1\u7eb8\uff0c2\u79cd\u6a21\u5f0f\u53ef\u4ee5\u9009\u62e9", otherDiagnoseAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    LiveNotificationUiUtils.LabeledRow("\u7cfb\u7edf\u5e7f\u544a\u5173\u95ed\u5f15\u5bfc", "\u901a\u8fc7\u60ac\u6d6e\u7a97\u5f15\u5bfc\u5173\u95ed\u7cfb\u7edf\u5404\u79cd\u5e7f\u544a", otherDebugAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    otherComposer.endReplaceableGroup(true);
                    // The last two rows use 16 instead of 12 as the padding value. This pair uses
                    // the handlers stored in wallpaperState and apkState.
                    ComposeModifierChain restoreModifier = ComposeBorder.paddingValues(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    RowPolicy restoreRowAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(12.0f), Strings.topAlignment, otherComposer, 6);
                    int restoreCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap restoreLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain restoreModifyChain = AnimationSpecs2.materializeModifier(otherComposer, restoreModifier);
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    AnimateKt.set(otherComposer, set, restoreRowAlignment);
                    AnimateKt.set(otherComposer, getLatestValue, restoreLocalMap);
                    Errors.updateCompositeKeyHash(restoreCompositeKeyHash, otherComposer, rowPostPending, otherComposer);
                    AnimateKt.set(otherComposer, rowGetJoinedValues, restoreModifyChain);
                    LiveNotificationUiUtils.LabeledRow("\u6d41\u4f53\u4e91\u5e38\u9a7b", "\u81ea\u5b9a\u4e49\u5185\u5bb9\u663e\u793a\u5728\u6d41\u4f53\u4e91\u548c\u9501\u5c4f\u5c9b", otherAboutAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    LiveNotificationUiUtils.LabeledRow("\u63d0\u53d6\u8f6f\u4ef6\u5b89\u88c5\u5305", "\u4e00\u952e\u5bfc\u51fa\u5df2\u5b89\u88c5\u5e94\u7528\u7684APK\u6587\u4ef6", otherLogAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    otherComposer.endReplaceableGroup(true);
                    // Final row: a single item whose handler is stored in wallpaperSaveState.
                    ComposeModifierChain advancedModifier = ComposeBorder.paddingValues(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 0.0f, 0.0f, 0.0f, 16.0f, 7);
                    RowPolicy advancedRowAlignment = AlignmentFactory.rememberRowPolicy(AsnUtil.spacedBy(12.0f), Strings.topAlignment, otherComposer, 6);
                    int advancedCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap advancedLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain advancedModifyChain = AnimationSpecs2.materializeModifier(otherComposer, advancedModifier);
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    AnimateKt.set(otherComposer, set, advancedRowAlignment);
                    AnimateKt.set(otherComposer, getLatestValue, advancedLocalMap);
                    Errors.updateCompositeKeyHash(advancedCompositeKeyHash, otherComposer, rowPostPending, otherComposer);
                    AnimateKt.set(otherComposer, rowGetJoinedValues, advancedModifyChain);
                    LiveNotificationUiUtils.LabeledRow("\u58c1\u7eb8\u63d0\u53d6", "\u4e00\u952e\u4fdd\u5b58\u5f53\u524d\u9759\u6001\u58c1\u7eb8", otherLegalAction, RowItemScope.weight(boxComposable, boxModifier), otherComposer, 54);
                    // A weighted spacer fills the second slot, so the lone item keeps the same
                    // share of the row as the items in the paired rows.
                    ComposeAppUtils.createSpacer(otherComposer, RowItemScope.weight(boxComposable, boxModifier));
                    // Closes the last row and then the feature column.
                    otherComposer.endReplaceableGroup(true);
                    otherComposer.endReplaceableGroup(true);
                    ComposeAppUtils.createSpacer(otherComposer, ColorPalette.height(boxModifier, 8.0f));
                    // The tools column uses the same width and padding as the feature column, and
                    // it stays open until the version text has been emitted.
                    ComposeModifierChain toolsModifier = ComposeBorder.paddingSymmetric(ColorPalette.fillMaxWidth(boxModifier, 1.0f), 16.0f, 0.0f, 2);
                    ArrangementPolicy toolsAlignment = ColumnPolicies.rememberColumnPolicy(AsnUtil.top, Strings.startAlignment, otherComposer, 0);
                    int toolsCompositeKeyHash = Long.hashCode(otherComposer.compositionKey);
                    LocalsMap toolsLocalMap = otherComposer.currentCompositionLocalScope();
                    ComposeModifierChain toolsModifyChain = AnimationSpecs2.materializeModifier(otherComposer, toolsModifier);
                    otherComposer.startReusableNode();
                    if (otherComposer.inserting) {
                        otherComposer.createNode(layoutEmitterFactory);
                    } else {
                        otherComposer.useNode();
                    }
                    AnimateKt.set(otherComposer, set, toolsAlignment);
                    AnimateKt.set(otherComposer, getLatestValue, toolsLocalMap);
                    Errors.updateCompositeKeyHash(toolsCompositeKeyHash, otherComposer, rowPostPending, otherComposer);
                    AnimateKt.set(otherComposer, rowGetJoinedValues, toolsModifyChain);
                    ComposeBorder.titleText("\u7cfb\u7edf\u5de5\u5177", null, ComposeBorder.defaultPadding(1), otherComposer, 3078, 6);
                    // The tools list has no keys. It is built once from ToolItems.ITEMS on the
                    // first pass and reused afterwards, so later changes to ITEMS are not picked
                    // up by this cached copy.
                    Object toolsListCache = otherComposer.rememberedValue();
                    if (toolsListCache == emptyPlaceholder) {
                        Iterable iterable = ToolItems.ITEMS;
                        int itemsSize = CollectionUtils.sizeOf(iterable);
                        // Sized to the item count up front so the list does not grow while
                        // copying.
                        ArrayList transformedItems = new ArrayList(itemsSize);
                        for (ToolEntry baseItem : (Iterable<ToolEntry>) iterable) {
                            String title = baseItem.title;
                            String description = baseItem.description;
                            String status = baseItem.status;
                            String icon = baseItem.icon;
                            boolean enabled = baseItem.enabled;
                            String actionId = baseItem.actionId;
                            // These getClass calls throw NullPointerException if title,
                            // description, status or icon is null; enabled and actionId are copied
                            // without any check.
                            title.getClass();
                            description.getClass();
                            status.getClass();
                            icon.getClass();
                            AppInfoItem info = new AppInfoItem();
                            info.title = title;
                            info.description = description;
                            info.status = status;
                            info.icon = icon;
                            info.enabled = enabled;
                            info.actionId = actionId;
                            // The fence comes before the add so that each item's fields are
                            // written before the list exposes the item.
                            VarHandle.storeStoreFence();
                            transformedItems.add(info);
                        }
                        otherComposer.updateRememberedValue(transformedItems);
                        toolsListCache = transformedItems;
                    }
                    List toolsList = (List) toolsListCache;
                    // The list is handed to the container's content lambda, which is rebuilt on
                    // each pass and wrapped under a fixed key.
                    ShortcutTipsContent toolsContainerContent = new ShortcutTipsContent(2);
                    toolsContainerContent.items = toolsList;
                    VarHandle.storeStoreFence();
                    ComposeKt.Container(null, null, null, AnimationSpecs2.composableLambda(109935613, toolsContainerContent, otherComposer), otherComposer, 24576, 15);
                    ComposeAppUtils.createSpacer(otherComposer, ColorPalette.height(boxModifier, 24.0f));
                    ComposeBorder.titleText("\u5176\u4ed6\u9009\u9879", null, ComposeBorder.defaultPadding(1), otherComposer, 3078, 6);
                    // The other-options content gets the scope, the update view model and the
                    // context.
                    OtherOptionsLambda dateLapseLambda = new OtherOptionsLambda(1);
                    dateLapseLambda.scope = otherScope;
                    dateLapseLambda.viewModel = updateViewModel;
                    dateLapseLambda.context = otherContext;
                    VarHandle.storeStoreFence();
                    ComposeKt.Container(null, null, null, AnimationSpecs2.composableLambda(-265873164, dateLapseLambda, otherComposer), otherComposer, 24576, 15);
                    ComposeAppUtils.createSpacer(otherComposer, ColorPalette.height(boxModifier, 32.0f));
                    // The version name is read only once. It starts as a fallback literal and is
                    // replaced by the installed package's version name. Any exception during the
                    // lookup, such as the package not being found, leaves the fallback. Whichever
                    // value results is remembered without keys.
                    Object restoreStateCache = otherComposer.rememberedValue();
                    if (restoreStateCache == emptyPlaceholder) {
                        restoreStateCache = "1.0.0";
                        try {
                            restoreStateCache = otherContext.getPackageManager().getPackageInfo(otherContext.getPackageName(), 0).versionName;
                        } catch (Exception ignored) {
                        }
                        otherComposer.updateRememberedValue(restoreStateCache);
                    }
                    // Joins a fixed label with the remembered version name.
                    String versionString = ErrorLogger.format("\u7248\u672c ", (String) restoreStateCache);
                    // The style and color come straight from consumed composition locals, not from
                    // the typography and colors helpers that branch 1 uses.
                    TextAppearance versionStyle = ((ThemeTypography) otherComposer.consume(DefaultValues.defaultProvider)).getBodyStyle();
                    long versionColor = ((ColorValue) otherComposer.consume(ComposerDefaults.defaultColor)).getLongValue();
                    KeyCode.showText(versionString, ColorPalette.fillMaxWidth(boxModifier, 1.0f), versionColor, 0L, null, 0L, TextOptions.create(3), 0L, 0, false, 0, 0, null, versionStyle, otherComposer, 48, 0, 130040);
                    // Closes the tools column opened above, which ends the layout for this branch.
                    otherComposer.endReplaceableGroup(true);
                } else {
                    otherComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
