/*
 * Two-variant lambda over the same three states. Variant 0 is a composable body that remembers two
 * callbacks and passes the current flag and two ints to LiveTextSection; variant 1 is the callback
 * it remembers, which stores two new ints and clears the flag.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ToggleActionLambda implements SuspendFunction2 {

    public final int variant;
    public ParcelableMutableIntState firstState;
    public MutableValue activeState;
    public ParcelableMutableIntState secondState;

    public ToggleActionLambda(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0:
                MutableValue mutableValue = this.activeState;
                ParcelableMutableIntState parcelableMutableIntState = this.firstState;
                ParcelableMutableIntState parcelableMutableIntState2 = this.secondState;
                ComposeContextImpl composeContext = (ComposeContextImpl) (ComposeContext) arg1;
                int intValue = (Integer) arg2;
                boolean z = true;
                // z is false only when the low two bits equal 2, as for an argument of 2 or 6; z
                // and bit 0 go to shouldExecute, which picks between running the body and skipping
                // the group.
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composeContext.shouldExecute(intValue & 1, z)) {
                    boolean booleanValue = ((Boolean) mutableValue.getValue()).booleanValue();
                    int intValue2 = parcelableMutableIntState.getIntValue();
                    int intValue3 = parcelableMutableIntState2.getIntValue();
                    Object rememberedValue = composeContext.rememberedValue();
                    ComposeEmpty composeEmpty = ComposeDefaults.EMPTY;
                    // The EMPTY sentinel means nothing is remembered in this slot yet, so the
                    // action is built once and reused on later runs.
                    if (rememberedValue == composeEmpty) {
                        MutableValueAction action = new MutableValueAction(6);
                        rememberedValue = action;
                        action.state = mutableValue;
                        VarHandle.storeStoreFence();
                        composeContext.updateRememberedValue(rememberedValue);
                    }
                    ActionFunction actionFunction = (ActionFunction) rememberedValue;
                    Object rememberedValue2 = composeContext.rememberedValue();
                    if (rememberedValue2 == composeEmpty) {
                        // The remembered lambda captures the same state objects, so what it writes
                        // is what the reads above see on the next run.
                        ToggleActionLambda lambda = new ToggleActionLambda(1);
                        lambda.firstState = parcelableMutableIntState;
                        lambda.secondState = parcelableMutableIntState2;
                        lambda.activeState = mutableValue;
                        VarHandle.storeStoreFence();

                        rememberedValue2 = lambda;
                        composeContext.updateRememberedValue(rememberedValue2);
                    }
                    CommonUtils.LiveTextSection(booleanValue, intValue2, intValue3, actionFunction, (SuspendFunction2) rememberedValue2, composeContext, 224256);
                } else {
                    composeContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ParcelableMutableIntState parcelableMutableIntState3 = this.firstState;
                ParcelableMutableIntState parcelableMutableIntState4 = this.secondState;
                MutableValue value = this.activeState;
                // Both arguments are unboxed as ints; the first goes to firstState and the second
                // to secondState.
                int parseIntSafe = (Integer) arg1;
                int parseInt2Safe = (Integer) arg2;
                parcelableMutableIntState3.setIntValue(parseIntSafe);
                parcelableMutableIntState4.setIntValue(parseInt2Safe);
                // The flag is cleared only after both ints are stored.
                value.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
