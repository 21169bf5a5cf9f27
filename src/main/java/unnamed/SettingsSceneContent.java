/*
 * Builds a settings card from a list of tappable rows. An instance of kind 0 draws five rows
 * inside a list scope, with a divider after each of the first four. Each row's action object is
 * kept by the composer and rebuilt only when the values it captures change. Any other kind pads
 * the content horizontally and fills the width. It then copies every captured field into a fresh
 * kind-0 instance and renders that instance as a composable lambda, so both kinds must be given
 * the same fields before they are called.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

/**
 * The second argument of call carries the composer and the third carries the changed bit mask; the
 * receiver is cast to a list scope or a container scope depending on kind.
 */
public final class SettingsSceneContent implements TriCallable {

    public ScopeHandle scope;
    public Context context;
    public ActionFunction onAction;
    public MutableValue stateH;
    public MutableValue stateI;
    public MutableValue stateJ;
    public MutableValue stateK;
    public MutableValue stateL;
    public MutableValue stateM;
    /**
     * Chosen once in the constructor; only 0 selects the row list, and every other value selects
     * the wrapper branch.
     */
    public final int kind;

    public SettingsSceneContent(int kind_) {
        this.kind = kind_;
    }

    @Override
    public final Object call(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ListScope listScope = (ListScope) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                listScope.getClass();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The second argument is false only when bit 16 is set and bit 1 is clear:
                // changed=16 gives false, while 17 or 0 give true. When shouldExecute returns
                // false, the row group is skipped through skipToGroupEnd.
                if (composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Each action is remembered and only rebuilt when its captured values change
                    boolean changedInstance = composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.context);
                    // rememberedValue hands back the composer's slots in call order. The five
                    // remember blocks must therefore keep this order on every pass, or a row would
                    // receive another row's cached action.
                    Object activateAction = composerImpl.rememberedValue();
                    EmptyValueSentinel empty = ComposerConstants.EMPTY;
                    if (changedInstance || activateAction == empty) {
                        DeferredAction action = new DeferredAction(0);
                        activateAction = action;
                        action.context = this.context;
                        action.flowA = this.stateH;
                        action.flowB = this.stateI;
                        action.scope = this.scope;
                        action.flowC = this.stateJ;
                        // Orders the stores to the action's fields before the action is handed to
                        // the composer, so a reader of the remembered value sees them filled in.
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(activateAction);
                    }

                    SettingsUi.settingRow("激活Scene", null, "执行Scene激活命令，不需要手动操作啦", null, null, (ActionFunction) activateAction, true, composerImpl, 3078, 384, 3062);
                    DividerUi.horizontalDivider(0.0F, 0L, composerImpl, 7);
                    changedInstance = composerImpl.changedInstance(this.scope);
                    Object lockAction = composerImpl.rememberedValue();
                    // Only a change of scope rebuilds this action. A new stateK or stateJ alone
                    // keeps the earlier action, which still holds the previous references.
                    if (changedInstance || lockAction == empty) {
                        ScreenLockAction action = new ScreenLockAction(0);
                        lockAction = action;
                        action.state = this.stateK;
                        action.scope = this.scope;
                        action.flow = this.stateJ;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(lockAction);
                    }

                    SettingsUi.settingRow("屏幕锁定时间", null, "修改屏幕的锁定时间，或设置为永不锁定", null, null, (ActionFunction) lockAction, true, composerImpl, 3078, 384, 3062);
                    DividerUi.horizontalDivider(0.0F, 0L, composerImpl, 7);
                    changedInstance = composerImpl.changedInstance(this.scope);
                    Object animationAction = composerImpl.rememberedValue();
                    if (changedInstance || animationAction == empty) {
                        ScreenLockAction action = new ScreenLockAction(1);
                        animationAction = action;
                        action.state = this.stateL;
                        action.scope = this.scope;
                        action.flow = this.stateJ;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(animationAction);
                    }

                    SettingsUi.settingRow("动画微操大师", null, "精细化的调节动画速度", null, null, (ActionFunction) animationAction, true, composerImpl, 3078, 384, 3062);
                    DividerUi.horizontalDivider(0.0F, 0L, composerImpl, 7);
                    changedInstance = composerImpl.changedInstance(this.scope);
                    Object batteryAction = composerImpl.rememberedValue();
                    if (changedInstance || batteryAction == empty) {
                        ScreenLockAction action = new ScreenLockAction(2);
                        batteryAction = action;
                        action.state = this.stateM;
                        action.scope = this.scope;
                        action.flow = this.stateJ;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(batteryAction);
                    }

                    SettingsUi.settingRow("电量魔法师", null, "伪装电池电量显示和充电状态", null, null, (ActionFunction) batteryAction, true, composerImpl, 3078, 384, 3062);
                    DividerUi.horizontalDivider(0.0F, 0L, composerImpl, 7);
                    // This action also captures onAction, so a changed callback rebuilds it,
                    // alongside a changed scope.
                    changedInstance = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.onAction);
                    Object freezeAction = composerImpl.rememberedValue();
                    if (changedInstance || freezeAction == empty) {
                        SecurityActionSupplier action = new SecurityActionSupplier(0);
                        freezeAction = action;
                        action.action = this.onAction;
                        action.scope = this.scope;
                        action.host = this.stateJ;
                        VarHandle.storeStoreFence();
                        composerImpl.updateRememberedValue(freezeAction);
                    }

                    SettingsUi.settingRow("暂停（冻结）应用", null, "⚠️请谨慎操作，冻结系统应用导致黑屏、死机、开不了机等任何问题与本工具箱无关", null, null, (ActionFunction) freezeAction, true, composerImpl, 3078, 384, 3062);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            default: {
                ContainerScope containerScope = (ContainerScope) receiver;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                containerScope.getClass();
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    ComposeModifier padding = Padding.paddingSymmetric(Insets.ROOT, 16.0F, 0.0F, 2);
                    ComposeModifier modifier = ColorPalette.fillWidth(padding, 1.0F);
                    // The wrapper never draws rows itself; it delegates to a kind-0 instance that
                    // carries the same nine captured references.
                    SettingsSceneContent content = new SettingsSceneContent(0);
                    content.scope = this.scope;
                    content.context = this.context;
                    content.onAction = this.onAction;
                    content.stateH = this.stateH;
                    content.stateI = this.stateI;
                    content.stateJ = this.stateJ;
                    content.stateK = this.stateK;
                    content.stateL = this.stateL;
                    content.stateM = this.stateM;
                    // Publishes the copied fields before content is wrapped by composableLambda
                    // and passed to render.
                    VarHandle.storeStoreFence();
                    ComposeKt.render(modifier, null, null, SettingsUi.composableLambda(2057239076, content, composerImpl), composerImpl, 24582, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
