/*
 * Handles a Boolean change to the system-app setting of the freeze-apps screen. Turning it off
 * resets the risk flag, moves a SYSTEM filter back to ALL and removes every system app's package
 * from the selection. Turning it on either loads the app list, when a saved preference shows the
 * risk was accepted, or opens the risk dialog. All state it reads and writes lives in the
 * MutableValue holders passed to the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Toggles whether system apps are shown; hiding them also drops system apps from the selection.
public final class FreezeAppsToggleAction extends FunctionReferenceBase implements ContinuationCallback {
    public final MutableValue riskAccepted;
    public final MutableValue appFilter;
    public final MutableValue selectedPackages;
    public final MutableValue appItems;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableValue loadingState;
    public final MutableValue errorState;
    public final MutableValue riskDialogVisible;

    public FreezeAppsToggleAction(
            MutableValue riskAccepted,
            MutableValue appFilter,
            MutableValue selectedPackages,
            MutableValue appItems,
            Context context,
            CoroutineScope scope,
            MutableValue loadingState,
            MutableValue errorState,
            MutableValue riskDialogVisible
    ) {
        // Records arity 1 and the target method's owner, name and JVM signature for this function
        // reference; the signature lists the nine captured values followed by the Boolean.
        super(1, AsnUtil.class, "setShowSystemApps",
                "FreezeAppsPage$setShowSystemApps(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroid/content/Context;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Z)V", 0);
        this.riskAccepted = riskAccepted;
        this.appFilter = appFilter;
        this.selectedPackages = selectedPackages;
        this.appItems = appItems;
        this.context = context;
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.riskDialogVisible = riskDialogVisible;
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxing throws NullPointerException if p1 is null.
        boolean showSystemApps = ((Boolean) p1).booleanValue();
        if (!showSystemApps) {
            riskAccepted.setValue(Boolean.FALSE);
            if (((ThemeMode2) appFilter.getValue()) == ThemeMode2.SYSTEM) {
                appFilter.setValue(ThemeMode2.ALL);
            }
            // The new selection is the old one minus system packages, e.g. selection {a, b, c}
            // with items a (system) and c (not system) becomes {b, c}; packages absent from
            // appItems stay selected.
            Set selected = (Set) selectedPackages.getValue();
            List items = (List) appItems.getValue();
            ArrayList systemItems = new ArrayList();
            for (Object item : items) {
                if (((AppItem) item).isSystem) {
                    systemItems.add(item);
                }
            }
            ArrayList packages = new ArrayList(CollectionUtils.sizeOrDefault(systemItems));
            int size = systemItems.size();
            for (int i = 0; i < size; i++) {
                packages.add(((AppItem) systemItems.get(i)).packageName);
            }
            selectedPackages.setValue(AnimateKt.minus(selected, (Iterable) CollectionsKt3.toSet(packages)));
        } else {
            Context ctx = this.context;
            // Mode 0 opens the preferences privately; a missing key reads as false and leads to
            // the risk dialog.
            boolean savedAccepted = ctx.getSharedPreferences("freeze_apps_prefs", 0).getBoolean("system_app_risk_accepted", false);
            if (savedAccepted) {
                riskAccepted.setValue(Boolean.TRUE);
                ComposeAppUtils.loadAppsIfNeeded(scope, loadingState, errorState, ctx, appItems);
            } else {
                riskDialogVisible.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
