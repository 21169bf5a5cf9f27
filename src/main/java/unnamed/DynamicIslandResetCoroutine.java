/*
 * Coroutine body that clears the dynamic island preference when it is set, then calls
 * syncEnabledState with the context and ten shared states. invoke builds a fresh instance through
 * create and runs its body at once. The body has no suspension point, so invoke returns Unit
 * directly. The ten states are only forwarded; this class neither reads nor writes them itself.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.alberia.app.ui.pages.LiveTextNotificationPageKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DynamicIslandResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedPreferences preferences;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;

    public DynamicIslandResetCoroutine(SharedPreferences preferences, Context context, MutableState firstState,
            MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState,
            MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState,
            MutableState tenthState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create copies every captured value into a new instance tied to the given continuation,
        // so a run never changes this instance's fields.
        DynamicIslandResetCoroutine coroutine = (DynamicIslandResetCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState ninthState = this.ninthState;
        MutableState tenthState = this.tenthState;
        return new DynamicIslandResetCoroutine(preferences, context, firstState, secondState, thirdState, fourthState,
                fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, continuation);
    }

    // Turns off dynamic island mode if it is on, then reapplies the settings.
    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed result holds a failure, before any preference is touched.
        ResultKt.throwOnFailure(result);
        SharedPreferences preferences = this.preferences;
        // The edit happens only when the flag reads true, so a missing or false key causes no
        // write. apply updates the in-memory values at once and writes them to disk in the
        // background.
        if (preferences.getBoolean("dynamic_island_mode", false)) {
            preferences.edit().putBoolean("dynamic_island_mode", false).apply();
        }
        MutableState ninthState = this.ninthState;
        MutableState tenthState = this.tenthState;
        // Runs after the check whether or not the flag was changed, so the sync happens on every
        // run.
        LiveTextNotificationPageKt.syncEnabledState(context, firstState, secondState, thirdState, fourthState, fifthState,
                sixthState, seventhState, eighthState, ninthState, tenthState);
        return Unit.INSTANCE;
    }
}
