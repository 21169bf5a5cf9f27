/*
 * Holds one composable lambda wrapper for the activation method dialog, created once when the
 * class loads so every caller gets the same instance from the getter.
 */
package com.alberia.app.ui.dialogs;

import activationlambdas.ActivationMethodDialogLambda;

import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$ActivationMethodDialogKt {

    public static final ComposableSingletons$ActivationMethodDialogKt INSTANCE = new ComposableSingletons$ActivationMethodDialogKt();

    public static ComposableLambda2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1159342579, false, ActivationMethodDialogLambda.INSTANCE);

    public final ComposableLambda2 getLambda_1$app_release() {
        return lambda_1;
    }
}
