package unnamed;

import android.content.Context;

import com.alberia.app.ui.update.UpdateViewModel;

import java.lang.invoke.VarHandle;

/**
 * A four-argument composable lambda for the update screen. It packs its captured context, replace
 * host, view model and state into a LambdaDispatcher, remembers that under a fixed key and hands
 * it, together with the "main" name, to DelayKt.e.
 */
public final class UpdateScreenAction implements FourArgFunction {
    public Context context;
    public ReplaceHost replaceHost;
    public UpdateViewModel viewModel;
    public MutableValue state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Context context = this.context;
        ReplaceHost replaceHost = this.replaceHost;
        UpdateViewModel updateViewModel = this.viewModel;
        MutableValue state = this.state;
        ScopeRefs2 scope = (ScopeRefs2) obj;
        DrawScope2 layoutScope = (DrawScope2) obj2;
        ComposeContext composeContext = (ComposeContext) obj3;
        ((Integer) obj4).getClass();
        scope.getClass();
        layoutScope.getClass();
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(5);
        lambdaDispatcher.first = context;
        lambdaDispatcher.second = replaceHost;
        lambdaDispatcher.third = updateViewModel;
        lambdaDispatcher.fourth = state;
        // Publishes the four captured fields before the dispatcher is remembered and shared with
        // the composition.
        VarHandle.storeStoreFence();
        DelayKt.e("main", AnimationSpecs2.rememberLambda(710783542, lambdaDispatcher, composeContext), composeContext, 54);
        return Unit.a;
    }

}
