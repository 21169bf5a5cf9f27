/*
 * Handles a request to block or unblock network access for apps: invoke takes the requested
 * boolean, checks preconditions, and either shows a toast or launches ApplyNetworkBlockJob on the
 * captured coroutine scope. The context and the four mutable states captured here are passed
 * straight into that job.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class BlockStateAction extends FunctionReferenceBase implements ContinuationCallback {
    public final CoroutineScope $scope;
    public final MutableValue $selectedApps;
    public final Context $context;
    public final MutableValue $appAttrs;
    public final MutableValue $dimension;
    public final MutableValue $lifecycleManager;

    /**
     * Argument order differs from field order: the second argument becomes $appAttrs, the fourth
     * $lifecycleManager, the fifth $dimension and the sixth $selectedApps, so callers must follow
     * this mapping.
     */
    public BlockStateAction(Context context, MutableValue mutableValue, CoroutineScope coroutineScope, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4) {
        super(1, AsnUtil.class, "applyBlockState", "AppNetworkBlockPage$applyBlockState(Landroid/content/Context;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Z)V", 0);
        this.$context = context;
        this.$appAttrs = mutableValue;
        this.$scope = coroutineScope;
        this.$lifecycleManager = mutableValue2;
        this.$dimension = mutableValue3;
        this.$selectedApps = mutableValue4;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        // Only blocking needs a selection: true with an empty $appAttrs set stops with a toast
        // asking the user to pick the apps to block first, while false goes on even when nothing
        // is selected.
        if (booleanValue && ((Set) this.$appAttrs.getValue()).isEmpty()) {
            ToastHelper.show(this.$context, this.$context, "请先选择要禁止联网的软件", 1);
        } else {
            // Without Shizuku the job never starts, and the toast asks the user to finish
            // activating the advanced features first.
            if (ShizukuSettingsHelper.isShizukuAvailable()) {
                CoroutineScope coroutineScope = this.$scope;
                ApplyNetworkBlockJob applyNetworkBlockJob = new ApplyNetworkBlockJob(booleanValue, this.$context, this.$lifecycleManager, this.$dimension, this.$appAttrs, this.$selectedApps, null);
                TaskLauncher.launch(coroutineScope, "禁止软件联网", applyNetworkBlockJob);
                return Unit.INSTANCE;
            }
            ToastHelper.show(this.$context, this.$context, "请先完成高级功能激活", 1);
        }
        return Unit.INSTANCE;
    }
}
