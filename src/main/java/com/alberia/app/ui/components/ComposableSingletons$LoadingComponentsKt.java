/*
 * Wraps the LoadingIndicatorLambda1Content object once, at class initialization, as a
 * ComposableLambda2 stored in lambda_1. Callers reach that single shared wrapper through INSTANCE
 * and its getter.
 */
package com.alberia.app.ui.components;

import loading.LoadingIndicatorLambda1Content;

import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$LoadingComponentsKt {

    public static ComposableLambda2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-998561854, false, LoadingIndicatorLambda1Content.INSTANCE);

    public static final ComposableSingletons$LoadingComponentsKt INSTANCE = new ComposableSingletons$LoadingComponentsKt();

    public final ComposableLambda2 getLambda_1$app_release() {
        return lambda_1;
    }
}
