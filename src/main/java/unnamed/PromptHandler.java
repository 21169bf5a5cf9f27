/*
 * Renders the body of one of five prompts, with the prompt chosen by the variant given at
 * construction. Each invoke receives a composer and an int of change flags, and skips its group
 * when the composer reports nothing to update. Otherwise it takes cached confirm and dismiss
 * actions from the composer's remembered slots, or creates them, then draws a dialog through
 * AppUtils.renderDialogButton or WallpaperUi.TextPreference. The context and callback fields are
 * read at every call and captured into the actions when those actions are built.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class PromptHandler implements SuspendFunction2 {
    /**
     * Values 0 to 3 select their own prompt; every other value falls through to the default
     * branch.
     */
    public final int variant;
    public Context context;
    public MutableValue callback;

    public PromptHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // The EMPTY marker is what rememberedValue returns for a slot that has never been filled,
        // and each branch compares against it to decide whether to create and store a value.
        ComposeEmpty composeEmpty = ComposerConstants.EMPTY;
        boolean z = false;
        switch (i) {
            case 0:
                Context context = this.context;
                MutableValue mutableValue = this.callback;
                ComposeContext composeContext = (ComposeContext) obj;
                intValue = ((Integer) obj2).intValue();
                // When the low two flag bits equal 2, nothing needs updating. shouldUpdate also
                // receives bit 0, and a false result sends the call to skipCurrentGroup, so the
                // remembered reads below happen only on the update path.
                boolean z2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                UiComposer composer = (UiComposer) composeContext;
                if (composer.shouldUpdate(i2, z2)) {
                    boolean changed = composer.changed(context);
                    Object rememberedValue = composer.rememberedValue();
                    // The confirm action captures the context, so it is rebuilt and stored again
                    // whenever the composer reports a changed context. Otherwise the instance
                    // cached in this slot is reused.
                    if (changed || rememberedValue == composeEmpty) {
                        DownloadActions downloadActions = new DownloadActions(0);
                        downloadActions.context = context;
                        downloadActions.state = mutableValue;
                        VarHandle.storeStoreFence();
                        rememberedValue = downloadActions;
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ActionFunction actionFunction = (ActionFunction) rememberedValue;
                    Object rememberedValue2 = composer.rememberedValue();
                    // The dismiss action captures only the callback state, so it is created just
                    // once, when its slot is empty. Both reads must happen in this order on every
                    // update path, because each rememberedValue call is expected to return a
                    // different cached object.
                    if (rememberedValue2 == composeEmpty) {
                        StateCallback stateCallback = new StateCallback(9);
                        stateCallback.state = mutableValue;
                        VarHandle.storeStoreFence();
                        rememberedValue2 = stateCallback;
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The trailing ints go straight to renderDialogButton unchanged. Branches that
                    // share a layout pass equal values: cases 0 and 4 both pass 1794438 and 392.
                    AppUtils.renderDialogButton("Scene 是一款强大的安卓性能工具箱，其核心功能之一就是专业的实时帧率测试与监控，请安装后继续。", actionFunction, "未安装Scene", null, "前往下载", "取消", (ActionFunction) rememberedValue2, false, null, composer, 1794438, 392);
                    return unit;
                }
                // Skipping leaves the dialog drawn previously in place and does not touch the
                // remembered slots.
                composer.skipCurrentGroup();
                return unit;
            case 1:
                Context context2 = this.context;
                MutableValue mutableValue2 = this.callback;
                ComposeContext composeContext2 = (ComposeContext) obj;
                intValue = ((Integer) obj2).intValue();
                boolean z3 = (intValue & 3) != 2;
                int i3 = intValue & 1;
                UiComposer composer2 = (UiComposer) composeContext2;
                if (composer2.shouldUpdate(i3, z3)) {
                    Object rememberedValue3 = composer2.rememberedValue();
                    // Package presence is checked only when the slot is empty, and the result is
                    // cached. Any exception from getPackageInfo counts as not installed, and a
                    // later install is not seen while this slot keeps its value. Here z starts
                    // false and serves as the installed flag.
                    if (rememberedValue3 == composeEmpty) {
                        try {
                            context2.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
                            z = true;
                        } catch (Exception unused) {
                        }
                        rememberedValue3 = Boolean.valueOf(z);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    boolean booleanValue = ((Boolean) rememberedValue3).booleanValue();
                    // The installed flag selects the confirm-button label and is also captured by
                    // the confirm task.
                    String str = !booleanValue ? "前往下载" : "查看教程";
                    boolean changed2 = composer2.changed(context2);
                    Object rememberedValue4 = composer2.rememberedValue();
                    // The task is rebuilt only when the context changes or the slot is empty. A
                    // changed installed flag alone does not rebuild it, but the flag can only
                    // change together with an empty slot.
                    if (changed2 || rememberedValue4 == composeEmpty) {
                        ShizukuActionTask shizukuActionTask = new ShizukuActionTask(0);
                        shizukuActionTask.enabledFlag = booleanValue;
                        shizukuActionTask.context = context2;
                        shizukuActionTask.callback = mutableValue2;
                        VarHandle.storeStoreFence();
                        rememberedValue4 = shizukuActionTask;
                        composer2.updateRememberedValue(rememberedValue4);
                    }
                    ActionFunction actionFunction2 = (ActionFunction) rememberedValue4;
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (rememberedValue5 == composeEmpty) {
                        StateCallback stateCallback2 = new StateCallback(1);
                        stateCallback2.state = mutableValue2;
                        VarHandle.storeStoreFence();
                        rememberedValue5 = stateCallback2;
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    AppUtils.renderDialogButton("请先确保Shizuku已安装并且激活", actionFunction2, "未检测到Shizuku权限", null, str, "取消", (ActionFunction) rememberedValue5, false, null, composer2, 1769862, 392);
                    return unit;
                }
                composer2.skipCurrentGroup();
                return unit;
            case 2:
                Context context3 = this.context;
                MutableValue mutableValue3 = this.callback;
                ComposeContext composeContext3 = (ComposeContext) obj;
                intValue = ((Integer) obj2).intValue();
                // In this branch z is reused directly as the update flag, because the branch has
                // no package check that needs it.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i4 = intValue & 1;
                UiComposer composer3 = (UiComposer) composeContext3;
                if (composer3.shouldUpdate(i4, z)) {
                    boolean changed3 = composer3.changed(context3);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed3 || rememberedValue6 == composeEmpty) {
                        // WebLinkAction takes the callback and context through its constructor, so
                        // no field stores need a fence. The remembered value is cast through
                        // FunctionReferenceBase to ActionFunction.
                        WebLinkAction webLinkAction = new WebLinkAction(mutableValue3, context3);
                        composer3.updateRememberedValue(webLinkAction);
                        rememberedValue6 = webLinkAction;
                    }
                    ActionFunction actionFunction3 = (ActionFunction) ((FunctionReferenceBase) rememberedValue6);
                    Object rememberedValue7 = composer3.rememberedValue();
                    if (rememberedValue7 == composeEmpty) {
                        ActionCallback actionCallback = new ActionCallback(6);
                        actionCallback.callback = mutableValue3;
                        VarHandle.storeStoreFence();
                        rememberedValue7 = actionCallback;
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    // This prompt uses TextPreference rather than renderDialogButton, passing the
                    // message, the open action, the dismiss callback and two button labels.
                    WallpaperUi.TextPreference("需要手动清除游戏助手缓存，点击立即前往，进入“存储占用”，点击“清除缓存”。", actionFunction3, (ActionFunction) rememberedValue7, "已执行完成", "立即前往", composer3, 224646, 0);
                    return unit;
                }
                composer3.skipCurrentGroup();
                return unit;
            case 3:
                Context context4 = this.context;
                MutableValue mutableValue4 = this.callback;
                ComposeContext composeContext4 = (ComposeContext) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i5 = intValue & 1;
                UiComposer composer4 = (UiComposer) composeContext4;
                if (composer4.shouldUpdate(i5, z)) {
                    boolean changed4 = composer4.changed(context4);
                    Object rememberedValue8 = composer4.rememberedValue();
                    // DownloadActions variant 2 serves this branch, while case 0 uses variant 0
                    // and the default uses variant 4.
                    if (changed4 || rememberedValue8 == composeEmpty) {
                        DownloadActions downloadActions2 = new DownloadActions(2);
                        downloadActions2.context = context4;
                        downloadActions2.state = mutableValue4;
                        VarHandle.storeStoreFence();
                        rememberedValue8 = downloadActions2;
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    ActionFunction actionFunction4 = (ActionFunction) rememberedValue8;
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (rememberedValue9 == composeEmpty) {
                        ActionCallback actionCallback2 = new ActionCallback(16);
                        actionCallback2.callback = mutableValue4;
                        VarHandle.storeStoreFence();
                        rememberedValue9 = actionCallback2;
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    // This dialog is given a null title, and its flags differ from the other
                    // dialogs in both ints.
                    AppUtils.renderDialogButton("更新检测失败，是否前往网盘手动下载最新版本？", actionFunction4, null, null, "前往下载", "取消", (ActionFunction) rememberedValue9, false, null, composer4, 1794054, 396);
                    return unit;
                }
                composer4.skipCurrentGroup();
                return unit;
            // Built the same way as case 3, but with DownloadActions(4), ActionCallback(27) and
            // different texts.
            default:
                Context context5 = this.context;
                MutableValue mutableValue5 = this.callback;
                ComposeContext composeContext5 = (ComposeContext) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i6 = intValue & 1;
                UiComposer composer5 = (UiComposer) composeContext5;
                if (composer5.shouldUpdate(i6, z)) {
                    boolean changed5 = composer5.changed(context5);
                    Object rememberedValue10 = composer5.rememberedValue();
                    if (changed5 || rememberedValue10 == composeEmpty) {
                        DownloadActions downloadActions3 = new DownloadActions(4);
                        downloadActions3.context = context5;
                        downloadActions3.state = mutableValue5;
                        VarHandle.storeStoreFence();
                        rememberedValue10 = downloadActions3;
                        composer5.updateRememberedValue(rememberedValue10);
                    }
                    ActionFunction actionFunction5 = (ActionFunction) rememberedValue10;
                    Object rememberedValue11 = composer5.rememberedValue();
                    if (rememberedValue11 == composeEmpty) {
                        ActionCallback actionCallback3 = new ActionCallback(27);
                        actionCallback3.callback = mutableValue5;
                        VarHandle.storeStoreFence();
                        rememberedValue11 = actionCallback3;
                        composer5.updateRememberedValue(rememberedValue11);
                    }
                    AppUtils.renderDialogButton("快去博主主页催更。", actionFunction5, "恭喜你发现一个彩蛋", null, "去催更", "取消", (ActionFunction) rememberedValue11, false, null, composer5, 1794438, 392);
                    return unit;
                }
                composer5.skipCurrentGroup();
                return unit;
        }
    }
}
