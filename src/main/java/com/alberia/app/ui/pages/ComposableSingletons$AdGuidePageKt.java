/*
 * Holds one composable lambda wrapper for the ad guide page, built once when the class loads; the
 * getter returns that same shared instance on every call.
 */
package com.alberia.app.ui.pages;

import pagelambdas.AdGuidePageLambda;

import functions.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$AdGuidePageKt {

    public static final ComposableSingletons$AdGuidePageKt INSTANCE = new ComposableSingletons$AdGuidePageKt();

    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(1274060957, false, AdGuidePageLambda.INSTANCE);

    public final ComposableContent getLambda_1$app_release() {
        return lambda_1;
    }
}
