package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Carries the preferences, the context and ten states into the reset. Arity 2 matches invoke
 * taking a scope and a continuation.
 */
public final class DynamicIslandResetCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SharedPreferences preferences;
    public final Context context;
    public final MutableValue firstState;
    public final MutableValue secondState;
    public final MutableValue thirdState;
    public final MutableValue fourthState;
    public final MutableValue fifthState;
    public final MutableValue sixthState;
    public final MutableValue seventhState;
    public final MutableValue eighthState;
    public final MutableValue ninthState;
    public final MutableValue tenthState;

    public DynamicIslandResetCoroutine(SharedPreferences preferences, Context context, MutableValue firstState,
            MutableValue secondState, MutableValue thirdState, MutableValue fourthState, MutableValue fifthState,
            MutableValue sixthState, MutableValue seventhState, MutableValue eighthState, MutableValue ninthState,
            MutableValue tenthState, Attachable continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
    }

    /**
     * Makes a fresh copy bound to the given continuation and runs its body at once. The body has
     * no suspension point, so Unit is always returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        DynamicIslandResetCoroutine coroutine = (DynamicIslandResetCoroutine) create((Attachable) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * The value argument is not used. The copy shares every captured reference with this instance.
     */
    @Override
    public final Attachable create(Attachable continuation, Object value) {
        MutableValue ninthState = this.ninthState;
        MutableValue tenthState = this.tenthState;
        return new DynamicIslandResetCoroutine(preferences, context, firstState, secondState, thirdState, fourthState,
                fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, continuation);
    }

    // Turns off dynamic island mode if it is on, then reapplies the settings.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(result);
        SharedPreferences preferences = this.preferences;
        // The flag is written only when it is currently true. apply updates the in-memory
        // preferences at once and writes them to disk in the background.
        if (preferences.getBoolean("dynamic_island_mode", false)) {
            preferences.edit().putBoolean("dynamic_island_mode", false).apply();
        }
        MutableValue ninthState = this.ninthState;
        MutableValue tenthState = this.tenthState;
        // The settings are reapplied whether or not the flag was changed.
        DynamicIslandSettings.applySettings(context, firstState, secondState, thirdState, fourthState, fifthState,
                sixthState, seventhState, eighthState, ninthState, tenthState);
        return Unit.INSTANCE;
    }
}
