/*
 * Holds two composable lambda wrappers for the battery wizard dialog, each built once when the
 * class loads and returned unchanged by its getter, so every caller shares the same instance.
 */
package com.alberia.app.ui;

import dialoglambdas.BatteryWizardDialogLambdas;

import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$BatteryWizardDialogKt {

    public static final ComposableSingletons$BatteryWizardDialogKt INSTANCE = new ComposableSingletons$BatteryWizardDialogKt();

    /**
     * The int is the key passed to composableLambdaInstance, and false creates the wrapper
     * untracked; the field is not final.
     */
    public static ComposableLambda2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1050914475, false, BatteryWizardDialogLambdas.BATTERY_WIZARD_CONTENT);

    public static ComposableLambda2 lambda_2 = ComposableLambdaKt.composableLambdaInstance(1095394558, false, BatteryWizardDialogLambdas.BATTERY_WIZARD_SECOND_CONTENT);

    public final ComposableLambda2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final ComposableLambda2 getLambda_2$app_release() {
        return lambda_2;
    }
}
