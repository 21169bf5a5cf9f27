/*
 * One class plays two roles, selected by type. A nonzero type wraps a type-0 copy of itself in a
 * horizontally padded, full-width container. Type 0 renders the special-features settings list:
 * developer-options and device-rename entries, switches backed by preference keys, a network-block
 * action row, and an update-blocking card, separated by dividers. Each row's click handler is kept
 * in the composer's remembered slot and rebuilt only when its listed inputs change or the slot is
 * still empty. All handlers share the same scope, context and dialog state references.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class SpecialFeaturesContent implements Function3 {
    public CoroutineScope settingsState;
    public Context context;
    public int selectedCount;
    public boolean hasSelection;
    public ActionFunction onAction;
    public MutableState prefState;
    public MutableState dialogState;
    public MutableState enabledState;
    public MutableState installerState;
    public MutableState processingState;
    public MutableState progressState;
    public MutableState statusState;
    public MutableState labelState;
    public MutableState renameState;

    // 0 renders the feature list, any other value the padded container around it
    public final int type;

    public SpecialFeaturesContent(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object objP1, Object objP2, Object objP3) {
        // Container path: it builds the padded wrapper and delegates the list itself to a fresh
        // type-0 instance.
        if (this.type != 0) {
            Composer composer = (Composer) objP2;
            int flags = (Integer) objP3;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Bits 0 and 4 of flags gate execution; flags = 16 gives (16 & 17) == 16, so the
            // second argument is false and the composer may skip.
            if (composerImpl.shouldExecute(flags & 1, (flags & 17) != 16)) {
                Modifier3 paddedModifier = ColorPalette.fillMaxWidth(Padding.padding(Insets.empty, 16.0f, 0.0f, 2), 1.0f);
                // Every state reference is copied so that the inner list reads the same holders as
                // this wrapper.
                SpecialFeaturesContent content = new SpecialFeaturesContent(0);
                content.settingsState = this.settingsState;
                content.context = this.context;
                content.selectedCount = this.selectedCount;
                content.hasSelection = this.hasSelection;
                content.onAction = this.onAction;
                content.prefState = this.prefState;
                content.dialogState = this.dialogState;
                content.enabledState = this.enabledState;
                content.installerState = this.installerState;
                content.processingState = this.processingState;
                content.progressState = this.progressState;
                content.statusState = this.statusState;
                content.labelState = this.labelState;
                content.renameState = this.renameState;
                // Publishes the copied fields before the instance is captured by the composable
                // lambda.
                VarHandle.storeStoreFence();
                ComposeKt.Container(paddedModifier, null, null, Dialog.composableLambda(-1250954076, content, composerImpl), composerImpl, 24582, 14);
            } else {
                composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // List path: objP1 is the row scope, and getClass throws a NullPointerException if it is
        // null.
        Scope scope = (Scope) objP1;
        Composer composer2 = (Composer) objP2;
        int flags2 = (Integer) objP3;
        scope.getClass();
        ComposerImpl composerImpl3 = (ComposerImpl) composer2;
        if (composerImpl3.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
            MutableState mutableState = this.processingState;
            MutableState mutableState2 = this.progressState;
            State state = this.statusState;
            MutableState mutableState3 = this.labelState;
            MutableState mutableState4 = this.renameState;
            // The non-short-circuit | runs each change check on every pass, even after an earlier
            // one returns true.
            boolean changedState1 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj = composerImpl3.rememberedValue();
            EmptyValueSentinel empty = ComposerConstants.EMPTY;
            // The handler is rebuilt when the scope or context instance changed, or on first
            // composition, when the slot still holds the EMPTY sentinel.
            if (changedState1 || obj == empty) {
                DeveloperOptionsAction obj2 = new DeveloperOptionsAction(0);
                obj2.prefs = this.settingsState;
                obj2.snackbarState = this.context;
                obj2.shellConf = this.dialogState;
                obj = obj2;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj);
            }
            Dialog.settingsItem("游戏助手开发者选项", null, "跳转失败请降级游戏助手", null, null, (ActionFunction) obj, true, composerImpl3, 3078, 384, 3062);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            // Switch state comes from the preference entry under the given key, and enabledState
            // gates whether the switch accepts input.
            boolean booleanOrFalse = AppManagerUtils.getBooleanOrFalse(this.prefState, "ai_battery_assistant");
            boolean enabled1 = (Boolean) this.enabledState.getValue();
            boolean changedState2 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj3 = composerImpl3.rememberedValue();
            if (changedState2 || obj3 == empty) {
                // Each switch's handler is constructed with a different int argument (3, 4 and 5
                // below) but captures the same context, scope and dialog state.
                ToggleSettingAction obj4 = new ToggleSettingAction(3);
                obj4.scheduler = this.context;
                obj4.eventBus = this.settingsState;
                obj4.key = this.dialogState;
                obj3 = obj4;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj3);
            }
            ProfileText.switchItem(booleanOrFalse, (ComposableSlot) obj3, "AI电池助手", null, "显示系统电池设置中的 AI 电池助手入口", enabled1, composerImpl3, 196992, 0, 16344);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            boolean booleanOrFalse3 = AppManagerUtils.getBooleanOrFalse(this.prefState, "app_installer_frozen");
            boolean enabled2 = (Boolean) this.enabledState.getValue();
            boolean changedState3 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj5 = composerImpl3.rememberedValue();
            if (changedState3 || obj5 == empty) {
                // Unlike the other switch handlers, this one also captures installerState.
                FreezeAction obj6 = new FreezeAction(0);
                obj6.pm = this.installerState;
                obj6.scheduler = this.context;
                obj6.eventBus = this.settingsState;
                obj6.key = this.dialogState;
                obj5 = obj6;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj5);
            }
            ProfileText.switchItem(booleanOrFalse3, (ComposableSlot) obj5, "干掉应用安装器广告", null, "通过冻结安装器实现屏蔽安装应用时候出现的广告", enabled2, composerImpl3, 196992, 0, 16344);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            // Worked cases: when not processing and selectedCount = 3, the text is "已选择 3
            // 个软件，重启后需要重新设置"; with selectedCount = 0 it falls back to the prompt; while processing
            // with progress pair (2, 5), it reads "正在处理 2/5 个软件…".
            String str = !((Boolean) mutableState.getValue()).booleanValue() ? this.selectedCount > 0 ? ErrorLogger.concat("已选择 ", this.selectedCount, " 个软件，重启后需要重新设置") : "选择指定软件并禁止其联网" : "正在处理 " + ((Number) ((PendingPairing) mutableState2.getValue()).first).intValue() + "/" + ((Number) ((PendingPairing) mutableState2.getValue()).second).intValue() + " 个软件…";
            // The row is usable only when enabledState is true, the device status reports
            // available, and no processing is running.
            boolean z = (Boolean) this.enabledState.getValue() && ((DeviceStatus) state.getValue()).available && !((Boolean) mutableState.getValue()).booleanValue();
            // onAction is compared with changed rather than changedInstance, unlike scope and
            // context.
            boolean changedState4 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changed(this.onAction);
            Object obj7 = composerImpl3.rememberedValue();
            if (changedState4 || obj7 == empty) {
                SecurityActionSupplier obj8 = new SecurityActionSupplier(3);
                obj8.action = this.onAction;
                obj8.scope = this.settingsState;
                obj8.onDismiss = this.dialogState;
                obj7 = obj8;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj7);
            }
            ActionFunction action = (ActionFunction) obj7;
            // The dialog handler is keyed on scope, selectedCount, onAction and context; the
            // processing, label and progress holders it captures are not part of the key.
            boolean changedState5 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInt(this.selectedCount) | composerImpl3.changed(this.onAction) | composerImpl3.changedInstance(this.context);
            Object obj9 = composerImpl3.rememberedValue();
            if (changedState5 || obj9 == empty) {
                NetworkBlockDialog obj10 = new NetworkBlockDialog();
                obj10.data = this.selectedCount;
                obj10.paginationState = this.onAction;
                obj10.prefsRepo = mutableState;
                obj10.listState = mutableState3;
                obj10.effectLauncher = this.context;
                obj10.stateFlow = mutableState2;
                obj10.application = this.settingsState;
                obj10.authCallback = this.dialogState;
                obj9 = obj10;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj9);
            }
            // hasSelection, the computed enabled flag and both remembered handlers feed the action
            // row.
            Adapter.actionItem(str, this.hasSelection, z, action, (ComposableSlot) obj9, composerImpl3, 0);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            boolean enabled3 = (Boolean) this.enabledState.getValue();
            // The warning-content block is built on every pass rather than stored in a remembered
            // slot, then wrapped as a keyed composable lambda for the card.
            ContentBlock contentBlock = new ContentBlock(1);
            contentBlock.scope = this.settingsState;
            contentBlock.context = this.context;
            contentBlock.prefState = this.prefState;
            contentBlock.enabledState = this.enabledState;
            contentBlock.dialogState = this.dialogState;
            VarHandle.storeStoreFence();
            ContentConfig warningContent = Dialog.composableLambda(-1554176838, contentBlock, composerImpl3);
            // This handler also rebuilds when prefState changes, because it captures that holder
            // as its source.
            boolean changedState6 = composerImpl3.changed(this.prefState) | composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj11 = composerImpl3.rememberedValue();
            if (changedState6 || obj11 == empty) {
                InstallerFreezeAction obj12 = new InstallerFreezeAction(1);
                obj12.sourceInfo = this.prefState;
                obj12.packageName = this.context;
                obj12.metadataTask = this.settingsState;
                obj12.effectRunner = this.dialogState;
                obj11 = obj12;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj11);
            }
            // Only the card's enabled state, not its content, depends on enabledState.
            Spacer.settingsCard(null, "禁止软件更新联网", null, "防止后台自动下载更新，重启后需要重新设置", null, null, warningContent, null, null, (ActionFunction) obj11, null, false, enabled3, null, composerImpl3, 1575984, 0, 48053);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            boolean booleanOrFalse6 = AppManagerUtils.getBooleanOrFalse(this.prefState, "high_refresh");
            boolean enabled4 = (Boolean) this.enabledState.getValue();
            boolean changedState7 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj13 = composerImpl3.rememberedValue();
            if (changedState7 || obj13 == empty) {
                ToggleSettingAction obj14 = new ToggleSettingAction(4);
                obj14.scheduler = this.context;
                obj14.eventBus = this.settingsState;
                obj14.key = this.dialogState;
                obj13 = obj14;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj13);
            }
            ProfileText.switchItem(booleanOrFalse6, (ComposableSlot) obj13, "全局高刷", null, "用来解决部分二级页面锁60帧或90帧的问题", enabled4, composerImpl3, 196992, 0, 16344);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            boolean booleanOrFalse8 = AppManagerUtils.getBooleanOrFalse(this.prefState, "show_rotation_suggestions");
            boolean enabled5 = (Boolean) this.enabledState.getValue();
            boolean changedState8 = composerImpl3.changedInstance(this.settingsState) | composerImpl3.changedInstance(this.context);
            Object obj15 = composerImpl3.rememberedValue();
            if (changedState8 || obj15 == empty) {
                ToggleSettingAction obj16 = new ToggleSettingAction(5);
                obj16.scheduler = this.context;
                obj16.eventBus = this.settingsState;
                obj16.key = this.dialogState;
                obj15 = obj16;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj15);
            }
            ProfileText.switchItem(booleanOrFalse8, (ComposableSlot) obj15, "关闭自动旋转建议", null, "关闭旋转屏幕时左下角弹出的旋转提示的图标", enabled5, composerImpl3, 196992, 0, 16344);
            Spacer.divider(0.0f, 0L, composerImpl3, 7);
            // The rename handler depends only on the scope instance; the rename state and dialog
            // state are captured without being checked.
            boolean changedInstance = composerImpl3.changedInstance(this.settingsState);
            Object obj17 = composerImpl3.rememberedValue();
            if (changedInstance || obj17 == empty) {
                RenameDeviceAction obj18 = new RenameDeviceAction(3);
                obj18.dialog = mutableState4;
                obj18.versionInfo = this.settingsState;
                obj18.dialogState = this.dialogState;
                obj17 = obj18;
                VarHandle.storeStoreFence();
                composerImpl3.updateRememberedValue(obj17);
            }
            Dialog.settingsItem("手机改名（无需验证）", null, "修改设备名称，无需联网验证", null, null, (ActionFunction) obj17, true, composerImpl3, 3078, 384, 3062);
        } else {
            composerImpl3.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
