/*
 * Holds box alignment policies and places box children. Two nine-entry maps, one for enter and one
 * for exit, are built when the class loads. `createAnimator` reads them and falls back to a fresh
 * policy for any alignment it does not hold. `layoutChild` lets a child's own alignment override
 * the box's and places the child at the packed offset that alignment computes. `Preview` emits a
 * single node that uses `defaultAlignment` as its measure policy.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class AnimationSpecs {

    /**
     * Built once during static initialization, so every later lookup shares these policy
     * instances.
     */
    public static final PolicyMap enterSpecs = createSpecs(true);
    public static final PolicyMap exitSpecs = createSpecs(false);
    /**
     * Used as the measure policy of the node that `Preview` emits.
     */
    public static final BoxPolicies defaultAlignment = BoxPolicies.empty;

    public static final void Preview(ComposeModifierChain modifier, ComposeContext composeContext, int changed) {
        Composer restartableComposer = (Composer) composeContext;
        restartableComposer.Y(-211209833);
        // The low flag bits are ORed with 4 or 2, depending on the modifier check, before they
        // decide whether the body runs.
        int i = changed | (restartableComposer.f(modifier) ? 4 : 2);
        if (restartableComposer.N(i & 1, (i & 3) != 2)) {
            int hashCode = Long.hashCode(restartableComposer.T);
            // The hash and the modifier chain are captured before the node is emitted, so both can
            // be written onto it.
            ComposeModifierChain previewModifier = AnimationSpecs2.materialize(restartableComposer, modifier);
            PersistentMap l = restartableComposer.l();
            Theme.defaults.getClass();
            restartableComposer.a0();
            if (restartableComposer.S) {
                restartableComposer.k(AbstractColor.nodeFactory);
            } else {
                restartableComposer.k0();
            }
            // The measure policy and the local map are set before initNode runs. The modifier and
            // the key hash are set after it.
            AnimateKt.set(restartableComposer, Strings.measurePolicySetter, defaultAlignment);
            AnimateKt.set(restartableComposer, Strings.localMapSetter, l);
            AnimateKt.initNode(restartableComposer);
            AnimateKt.set(restartableComposer, Strings.modifierSetter, previewModifier);
            AnimateKt.set(restartableComposer, Strings.keyHashSetter, hashCode);
            restartableComposer.p(true);
        } else {
            restartableComposer.Q();
        }
        // When a record comes back, it gets a Sink that carries the same modifier. The fence
        // publishes `modifier` before the Sink is stored in `block`.
        ScopeUpdateRecord h0 = restartableComposer.r();
        if (h0 != null) {
            Sink mpj = new Sink(5);
            mpj.modifier = modifier;
            VarHandle.storeStoreFence();
            h0.block = mpj;
        }
    }

    /**
     * Maps each of the nine start/center/end by top/center/bottom alignments to its own
     * AlignedBoxPolicy. All nine carry the same enter flag. The map is created with a size hint of
     * nine.
     */
    public static final PolicyMap createSpecs(boolean isEnter) {
        PolicyMap specs = new PolicyMap(9);
        BiasAlignment2 topStart = Strings.topStart;
        specs.put(topStart, new AlignedBoxPolicy(topStart, isEnter));
        BiasAlignment2 topCenter = Strings.topCenter;
        specs.put(topCenter, new AlignedBoxPolicy(topCenter, isEnter));
        BiasAlignment2 topEnd = Strings.topEnd;
        specs.put(topEnd, new AlignedBoxPolicy(topEnd, isEnter));
        BiasAlignment2 centerStart = Strings.centerStart;
        specs.put(centerStart, new AlignedBoxPolicy(centerStart, isEnter));
        BiasAlignment2 center = Strings.center;
        specs.put(center, new AlignedBoxPolicy(center, isEnter));
        BiasAlignment2 centerEnd = Strings.centerEnd;
        specs.put(centerEnd, new AlignedBoxPolicy(centerEnd, isEnter));
        BiasAlignment2 bottomStart = Strings.bottomStart;
        specs.put(bottomStart, new AlignedBoxPolicy(bottomStart, isEnter));
        BiasAlignment2 bottomCenter = Strings.bottomCenter;
        specs.put(bottomCenter, new AlignedBoxPolicy(bottomCenter, isEnter));
        BiasAlignment2 bottomEnd = Strings.bottomEnd;
        specs.put(bottomEnd, new AlignedBoxPolicy(bottomEnd, isEnter));
        return specs;
    }

    public static final MeasurePolicy createAnimator(Combiner alignment, boolean isEnter) {
        // Enter and exit use separate maps, because the same alignment needs a different policy
        // for each.
        PolicyMap cacheHolder = isEnter ? enterSpecs : exitSpecs;
        MeasurePolicy existing = (MeasurePolicy) cacheHolder.get(alignment);
        // On a cache miss a new policy is built for this call alone. It is not stored, so repeated
        // misses create new instances each time.
        MeasurePolicy animator = existing == null ? new AlignedBoxPolicy(alignment, isEnter) : existing;
        return animator;
    }

    public static final void layoutChild(AbstractOffsetModifier offsetModifier, LayoutPlaceable placeable, MeasureScope2 measureScope, LayoutDirection layoutDirection, int boundWidth, int boundHeight, Combiner alignment) {
        // Parent data that is not a BoxChildData, or a BoxChildData with a null alignment, leaves
        // the box-level `alignment` in effect.
        Object parentData = measureScope.parentData();
        BoxChildData scopeData = null;
        if (parentData instanceof BoxChildData) {
            scopeData = (BoxChildData) parentData;
        }
        Combiner effectiveAlignment = alignment;
        if (scopeData != null) {
            Combiner customAlignment = scopeData.alignment;
            if (customAlignment != null) {
                effectiveAlignment = customAlignment;
            }
        }
        // Width goes in the high 32 bits and height in the low 32. A 40x20 child in a 100x60 slot
        // passes (40<<32)|20 and (100<<32)|60.
        long offsetRelativeToSlot = effectiveAlignment.combine(((long) placeable.width << 32) | (4294967295L & (long) placeable.height), ((long) boundWidth << 32) | (4294967295L & (long) boundHeight), layoutDirection);
        AbstractOffsetModifier.placeAtPacked(offsetModifier, placeable, offsetRelativeToSlot);
    }
}
