/*
 * Builds one of three composer-driven pieces, chosen by kind: a dialog reporting an
 * install-package extraction, a tab row for picking an ExportMode, or a switch backed by a Boolean
 * state. All three read the public state and context fields set by the caller. Each builds its
 * callback object only when composer.K() yields the k30.a value or an input check returns true,
 * and otherwise reuses what K returned. When composer.N returns false, the branch calls composer.Q
 * and draws nothing.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class ExtractResultComposable implements wt0 {
    public br1 state;
    public Context context;
    public final int kind;

    public ExtractResultComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        w93 unit = w93.a;
        ol empty = k30.a;
        // obj3 must be a non-null Integer, because it is unboxed here and carries the bit flags
        // tested below.
        int flags = (Integer) obj3;
        switch (this.kind) {
            case 0: {
                // Result dialog shown after extracting an install package
                Context context = this.context;
                br1 state = this.state;
                ExtractResultHolder extractResultHolder = (ExtractResultHolder) obj;
                gw0 composer = (gw0) obj2;
                // When bits 2 and 4 are both clear, the holder is checked through composer.f, or
                // through composer.h if bit 8 is set. flags gains 4 for a true result and 2 for a
                // false one.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.f(extractResultHolder) : composer.h(extractResultHolder)) ? 4 : 2;
                }
                // changed is false only when bits 16 and 2 are set and bit 1 is clear. For
                // example, flags 16 with a false check becomes 18, and 18 & 19 is 18, so changed
                // is false. Flags 17 becomes 19, so changed is true.
                boolean changed = (flags & 19) != 18;
                if (composer.N(flags & 1, changed)) {
                    List list = extractResultHolder.items;
                    // Only a list of exactly one item is inspected. An empty list, or one with two
                    // or more items, leaves apkExportItemResult null and falls into the failure
                    // dialog with the fallback name and error text.
                    ApkExportItemResult apkExportItemResult = list.size() == 1 ? (ApkExportItemResult) list.get(0) : null;
                    // A single item whose success is false also takes this branch, showing its own
                    // name and error whenever those are non-null.
                    if (apkExportItemResult == null || !apkExportItemResult.success) {
                        // Each branch opens with composer.W using its own number and ends with
                        // composer.p(false), so the two calls stay paired whichever branch runs.
                        composer.W(1365656341);
                        String name = apkExportItemResult != null ? apkExportItemResult.name : null;
                        if (name == null) {
                            name = "所选应用";
                        }
                        StringBuilder sb = new StringBuilder(name);
                        sb.append("\n\n");
                        String error = apkExportItemResult != null ? apkExportItemResult.error : null;
                        if (error == null) {
                            error = "无法提取安装包，请稍后重试。";
                        }
                        String text = sb.append(error).toString();
                        // A new ActionLambda of kind 16 holding state is created only when
                        // composer.K() returns the k30.a value. Otherwise the returned object is
                        // cast to gt0 and reused.
                        Object dismissAction = composer.K();
                        if (dismissAction == empty) {
                            ActionLambda actionLambda = new ActionLambda(16);
                            dismissAction = actionLambda;
                            actionLambda.state = state;
                            // The fence keeps the write of state ordered before the lambda is
                            // handed to composer.h0.
                            VarHandle.storeStoreFence();
                            composer.h0(dismissAction);
                        }
                        // Only one button label string is given, and the remaining label and
                        // action arguments are null.
                        AppUtils.messageDialog(text, (gt0) dismissAction, "提取失败", "知道了", null, null, null, false, null, composer, 3504, 496);
                        composer.p(false);
                    } else {
                        composer.W(1364988477);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(apkExportItemResult.name);
                        String savedPath = apkExportItemResult.savedPath;
                        // The saved-path line is added only when savedPath is non-null. The
                        // location line follows in every success message.
                        if (savedPath != null) {
                            sb2.append("\n\n已保存为：\n".concat(savedPath));
                        }
                        sb2.append("\n\n位置：Download / 示例助手 / 软件安装包");
                        // The note about split components is appended only for PackageFormat.APKS.
                        if (apkExportItemResult.format == PackageFormat.APKS) {
                            sb2.append("\n\n该应用包含拆分组件，已完整保存为 .apks，需要使用支持拆分包的安装工具安装。");
                        }
                        String text = sb2.toString();
                        Object dismissAction = composer.K();
                        if (dismissAction == empty) {
                            ActionLambda actionLambda = new ActionLambda(17);
                            dismissAction = actionLambda;
                            actionLambda.state = state;
                            VarHandle.storeStoreFence();
                            composer.h0(dismissAction);
                        }
                        gt0 action = (gt0) dismissAction;
                        // The DownloadActions is rebuilt whenever composer.h(context) returns
                        // true, not only when K returns k30.a. The dismiss lambda depends on the
                        // k30.a check alone.
                        boolean contextChanged = composer.h(context);
                        Object openAction = composer.K();
                        if (contextChanged || openAction == empty) {
                            DownloadActions downloadActions = new DownloadActions(1);
                            openAction = downloadActions;
                            downloadActions.context = context;
                            downloadActions.state = state;
                            VarHandle.storeStoreFence();
                            composer.h0(openAction);
                        }
                        // The success dialog receives both the dismiss lambda and the open action,
                        // along with its title and two button labels.
                        AppUtils.messageDialog(text, action, "提取成功", null, "完成", "打开保存目录", (gt0) openAction, false, null, composer, 221616, 392);
                        composer.p(false);
                    }
                } else {
                    composer.Q();
                }
                return unit;
            }
            case 1: {
                // Export mode selector
                br1 state = this.state;
                Context context = this.context;
                gw0 composer = (gw0) obj2;
                // changed is false only for flags with bit 16 set and bit 1 clear, such as 16.
                // Flags 17 or 0 give true.
                boolean changed = (flags & 17) != 16;
                if (composer.N(flags & 1, changed)) {
                    o1 modes = ExportMode.entries;
                    // Labels are added in ExportMode.entries order, so a label's index equals its
                    // mode's ordinal, which is then passed as the selected index. ry.g0(modes)
                    // serves only as the initial capacity.
                    ArrayList labels = new ArrayList<>(ry.g0(modes));
                    for (ExportMode mode : (Iterable<ExportMode>) modes) {
                        labels.add(mode.label);
                    }
                    // state must hold an ExportMode here, or the cast fails.
                    int ordinal = ((ExportMode) state.getValue()).ordinal();
                    // The non-short-circuit | makes both composer.f(state) and composer.h(context)
                    // run on every pass, and either returning true rebuilds the
                    // PreferenceUpdateAction of kind 0.
                    boolean inputsChanged = composer.f(state) | composer.h(context);
                    Object callback = composer.K();
                    if (inputsChanged || callback == empty) {
                        PreferenceUpdateAction preferenceUpdateAction = new PreferenceUpdateAction(0);
                        callback = preferenceUpdateAction;
                        preferenceUpdateAction.state = state;
                        preferenceUpdateAction.context = context;
                        VarHandle.storeStoreFence();
                        composer.h0(callback);
                    }
                    // The rt0 callback built above is the only listener passed. The other optional
                    // arguments are null or false.
                    ComposeAppUtils.SelectableTabRow(labels, ordinal, null, null, null, null, null, null, false, false, (rt0) callback, composer, 384);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                // Switch for hiding the app from recent tasks
                Context context = this.context;
                br1 state = this.state;
                gw0 composer = (gw0) obj2;
                boolean changed = (flags & 17) != 16;
                if (composer.N(flags & 1, changed)) {
                    // state must hold a non-null Boolean, since it is unboxed for the checked
                    // value.
                    boolean checked = (Boolean) state.getValue();
                    boolean contextChanged = composer.h(context);
                    Object callback = composer.K();
                    // Unlike the export selector, this callback is rebuilt only when
                    // composer.h(context) is true or K returns k30.a, never because of state
                    // alone.
                    if (contextChanged || callback == empty) {
                        PreferenceUpdateAction preferenceUpdateAction = new PreferenceUpdateAction(1);
                        callback = preferenceUpdateAction;
                        preferenceUpdateAction.context = context;
                        preferenceUpdateAction.state = state;
                        VarHandle.storeStoreFence();
                        composer.h0(callback);
                    }
                    MathUtils.switchItem(checked, (rt0) callback, "隐藏后台", null, "在最近任务中隐藏示例助手", false, composer, 196992, 0, 32728);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
