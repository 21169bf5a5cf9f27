/*
 * Action bound as a function reference to executeFreezeAction, holding the screen's shared state.
 * invoke checks that a selection exists, gathers the selected entries from appList, and launches a
 * LoadItemsTask only when every selected app has the same frozen flag. Otherwise it shows a toast.
 * Nothing happens while isFrozen holds true.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FreezeAppsAction extends FunctionReferenceBase implements ActionFunction {
    public final Context context;
    public final CoroutineScope scope;
    public final MutableValue selectedPackages;
    public final MutableValue isFrozen;
    public final MutableValue appList;
    public final MutableValue isLoading;
    public final MutableValue errorMessage;

    public FreezeAppsAction(Context context, CoroutineScope scope, MutableValue selectedPackages, MutableValue isFrozen, MutableValue appList, MutableValue isLoading, MutableValue errorMessage) {
        super(0, AsnUtil.class, "executeFreezeAction", "FreezeAppsPage$executeFreezeAction(Landroid/content/Context;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.context = context;
        this.scope = scope;
        this.selectedPackages = selectedPackages;
        this.isFrozen = isFrozen;
        this.appList = appList;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke() {
        MutableValue selectedPackages = this.selectedPackages;
        // An empty selection shows a toast asking the user to pick apps first, and the action
        // stops there.
        boolean empty = ((Set) selectedPackages.getValue()).isEmpty();
        Context context = this.context;
        if (empty) {
            Errors.toast(context, context, "请先选择要暂停的应用", 1);
        } else {
            MutableValue isFrozen = this.isFrozen;
            // While isFrozen is true the action is ignored and returns Unit without any message.
            if (!(Boolean) isFrozen.getValue()) {
                MutableValue appList = this.appList;
                List apps = (List) appList.getValue();
                ArrayList selected = new ArrayList();
                // Walks appList rather than the selection, so packages that are selected but
                // absent from the list are dropped, and the result keeps list order.
                for (Object app : apps) {
                    if (((Set) selectedPackages.getValue()).contains(((AppEntry) app).packageName)) {
                        selected.add(app);
                    }
                }
                // the selection may only be acted on when all selected apps share one state
                boolean allFrozen = !selected.isEmpty();
                for (Object app : selected) {
                    if (!((AppEntry) app).frozen) {
                        allFrozen = false;
                        break;
                    }
                }
                // With an empty selected list both flags start false, so a selection that matches
                // no listed app ends in the same-state toast. Example: two frozen apps and one
                // unfrozen app clear both flags, since each loop breaks on its first mismatch.
                boolean allUnfrozen = !selected.isEmpty();
                for (Object app : selected) {
                    if (((AppEntry) app).frozen) {
                        allUnfrozen = false;
                        break;
                    }
                }
                if (!allFrozen && !allUnfrozen) {
                    Errors.toast(context, context, "请选择同一状态的应用", 1);
                } else {
                    // allFrozen is passed as the task's first argument, which tells the task what
                    // shared state the selected apps are in.
                    LoadItemsTask loadItemsTask = new LoadItemsTask(allFrozen, isFrozen, selectedPackages, context, this.isLoading, appList, this.errorMessage, null);
                    AnimationSpecs2.launchNamed(this.scope, "冻结或恢复选中应用", loadItemsTask);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
