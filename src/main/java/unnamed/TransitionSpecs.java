/*
 * Holds shared animation specs and factory functions for enter and exit transitions, plus a
 * composable that calls a callback when a transition settles. Each factory takes a spec and a bit
 * mask; bit 0 of the mask replaces the spec with a default made by AnimationSpecs2.Y. The spec is
 * then wrapped in an i83 inside either an enter value (el0) or an exit value (zl0).
 * onTransitionSettled remembers two single-slot arrays across recompositions so it can detect when
 * the target changes.
 */
package unnamed;

import java.util.Map;

public abstract class TransitionSpecs {
    public static final CallbackPair fadeInSpec = DispatcherProvider.a(i4.n, i4.o);
    public static final AnimationSpec2 alphaSpec = AnimationSpecs2.Y(0.0f, 400.0f, null, 5);
    public static final AnimationSpec2 scaleSpec = AnimationSpecs2.Y(0.0f, 400.0f, null, 5);
    public static final AnimationSpec2 sizeSpec;
    public static final AnimationSpec2 offsetSpec;

    static {
        Map thresholds = be3.a;
        sizeSpec = AnimationSpecs2.Y(0.0f, 400.0f, n71.a(4294967297L), 1);
        offsetSpec = AnimationSpecs2.Y(0.0f, 400.0f, u71.a(4294967297L), 1);
    }

    /**
     * Calls actionFunction when the current state equals the target and nothing is pending. It
     * also calls it when the target changes while neither this pass nor the previous one had a
     * pending value.
     */
    public static final void onTransitionSettled(j83 transition, ActionFunction actionFunction, ComposeContext composeContext, int i) {
        int dirty;
        gw0 composer = (gw0) composeContext;
        composer.Y(-1186853286);
        // Bits of i show which parameters the caller already checked. For the others, the
        // composer's equality checks set the dirty bits: 4 or 2 for transition, and 32 or 16 for
        // the callback.
        if ((i & 6) == 0) {
            dirty = (composer.f(transition) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.h(actionFunction) ? 32 : 16;
        }
        // When the dirty bits show neither parameter changed, N allows skipping and only Q is
        // called.
        if (composer.N(dirty & 1, (dirty & 19) != 18)) {
            boolean hasPending = transition.e.getValue() != null;
            if (ObjectUtils.f(transition.c(), transition.d.getValue()) && !hasPending) {
                actionFunction.invoke();
            }
            Object remembered = composer.K();
            ComposeEmpty composeEmpty = ComposeDefaults.a;
            if (remembered == composeEmpty) {
                // Single-element arrays are remembered so their contents survive recompositions
                // and can be updated in place.
                remembered = new boolean[]{hasPending};
                composer.h0(remembered);
            }
            boolean[] wasPending = (boolean[]) remembered;
            Object rememberedTarget = composer.K();
            if (rememberedTarget == composeEmpty) {
                rememberedTarget = new Object[1];
                composer.h0(rememberedTarget);
            }
            Object[] lastTarget = (Object[]) rememberedTarget;
            // Fire again when the target changes without a pending transition
            if (!ObjectUtils.f(lastTarget[0], transition.d.getValue())) {
                if (!hasPending && !wasPending[0]) {
                    actionFunction.invoke();
                }
                lastTarget[0] = transition.d.getValue();
            }
            // Stored last, so the next pass compares against this pass's pending state.
            wasPending[0] = hasPending;
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.r();
        if (scopeUpdateRecord != null) {
            // Registers a restart lambda with the same arguments, so this function's scope can be
            // recomposed on its own.
            scopeUpdateRecord.d = new sk0(transition, actionFunction, i, 0);
        }
    }

    public static el0 expandHorizontally(c93 spec, int i) {
        DurationKey durationKey = spec;
        // A set bit 0 means spec was omitted, so a default spec is built instead.
        if ((i & 1) != 0) {
            Map thresholds = be3.a;
            durationKey = AnimationSpecs2.Y(0.0f, 400.0f, u71.a(4294967297L), 1);
        }
        gq v = Strings.v;
        hq alignment = v.equals(Strings.t) ? Strings.l : v.equals(v) ? Strings.r : Strings.o;
        i4 i1 = new i4(1, 22);
        return new el0(new i83(null, null, new hw(alignment, i1, durationKey, true), null, null, 123));
    }

    public static el0 fadeIn(DurationKey durationKey, int i) {
        // Same default rule as the other factories: when bit 0 of i is set, durationKey is
        // ignored.
        DurationKey spec = (i & 1) != 0 ? AnimationSpecs2.Y(0.0f, 400.0f, null, 5) : durationKey;
        return new el0(new i83(new gm0(0.0f, spec), null, null, null, null, 126));
    }

    public static zl0 fadeOut(c93 durationKey, int i) {
        DurationKey spec = (i & 1) != 0 ? AnimationSpecs2.Y(0.0f, 400.0f, null, 5) : durationKey;
        return new zl0(new i83(new gm0(0.0f, spec), null, null, null, null, 126));
    }

    public static zl0 shrinkHorizontally(c93 spec, int i) {
        DurationKey durationKey = spec;
        if ((i & 1) != 0) {
            Map thresholds = be3.a;
            durationKey = AnimationSpecs2.Y(0.0f, 400.0f, u71.a(4294967297L), 1);
        }
        gq v = Strings.v;
        hq alignment = v.equals(Strings.t) ? Strings.l : v.equals(v) ? Strings.r : Strings.o;
        i4 i1 = new i4(1, 23);
        return new zl0(new i83(null, null, new hw(alignment, i1, durationKey, true), null, null, 123));
    }
}
