/*
 * Composable body that exposes two scope states and two lists through composition locals and
 * composes a ContentState, built from the remaining fields, inside them. The creator sets all
 * fields before invoke. invoke copies the fields into locals, then either skips the group or
 * provides localA to localD and runs the wrapped content under a fixed key.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ProgressStateLambda implements SuspendFunction2 {

    public ParamHolder holder;
    public SuspendFunction2 lambdaE;
    public List listA;
    public List listB;
    public SuspendFunction2 lambdaA;
    public SuspendFunction2 lambdaB;
    public SuspendFunction2 lambdaC;
    public SuspendFunction2 lambdaD;
    public ComposableLambda2 content;
    public CoroutineScopeState nodesA;
    public CoroutineScopeState nodesB;
    public int index;
    public int count;
    public ComposableLambda2 contentB;

    @Override
    public final Object invoke(Object o1, Object o2) {
        ComposeContext context = (ComposeContext) o1;
        int intValue = (Integer) o2;
        CoroutineScopeState nodesA = this.nodesA;
        CoroutineScopeState nodesB = this.nodesB;
        List listA = this.listA;
        List listB = this.listB;
        ComposableLambda2 content = this.content;
        SuspendFunction2 lambdaA = this.lambdaA;
        SuspendFunction2 lambdaB = this.lambdaB;
        SuspendFunction2 lambdaC = this.lambdaC;
        int index = this.index;
        SuspendFunction2 lambdaD = this.lambdaD;
        int count = this.count;
        SuspendFunction2 lambdaE = this.lambdaE;
        ParamHolder holder = this.holder;
        ComposableLambda2 contentB = this.contentB;
        Composer composer = (Composer) context;
        // Whether the group runs depends on bit 0 of intValue and on whether its low two bits
        // equal 2. Unit is returned either way.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The four locals are provided together in this order, so the content sees nodesA,
            // nodesB, listA and listB as localA to localD.
            ProvidedValue[] providedValueArr = new ProvidedValue[]{Locals.localA.provides(nodesA),
                    Locals.localB.provides(nodesB),
                    Locals.localC.provides(listA),
                    Locals.localD.provides(listB)};
            // A new ContentState is built on every run, so field changes appear on the next
            // composition. The fence publishes its fields before composableLambda receives it.
            ContentState state = new ContentState(1);
            state.content = content;
            state.lambdaA = lambdaA;
            state.lambdaB = lambdaB;
            state.lambdaC = lambdaC;
            state.index = index;
            state.lambdaD = lambdaD;
            state.count = count;
            state.lambdaE = lambdaE;
            state.holder = holder;
            state.contentB = contentB;
            VarHandle.storeStoreFence();
            ComposableLambda2 lambda2_composable = AnimationSpecs2.composableLambda(1525208955,
                    state, composer);
            ObjectUtils.provideLocals(providedValueArr, lambda2_composable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
