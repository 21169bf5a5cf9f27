/*
 * Holds one composable lambda wrapper for the connection status bar, built once at class load from
 * STATUS_BAR_CONTENT; every call to the getter returns that same instance.
 */
package com.alberia.app.ui.pages;

import pagelambdas.ConnectionStatusBarLambda;

import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$ConnectionStatusBarKt {

    public static final ComposableSingletons$ConnectionStatusBarKt INSTANCE = new ComposableSingletons$ConnectionStatusBarKt();

    public static ComposableLambda2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(-2114700303, false, ConnectionStatusBarLambda.STATUS_BAR_CONTENT);

    public final ComposableLambda2 getLambda_1$app_release() {
        return lambda_1;
    }
}
