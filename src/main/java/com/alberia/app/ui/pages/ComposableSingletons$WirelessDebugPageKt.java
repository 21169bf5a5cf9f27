/*
 * Creates seven shared composable-lambda wrappers when the class initializes. Their blocks come
 * from content singletons or from constants in WirelessDebugLambdas and ConnectionStatusBarLambda.
 * The fields mix two types, ComposableContent and ComposableLambda2, and each getter returns its
 * field under that same declared type. All callers go through INSTANCE.
 */
package com.alberia.app.ui.pages;

import wirelessdebug.ConnectionStatusBarLambda;
import wirelessdebug.WirelessDebugLambda1Content;
import wirelessdebug.WirelessDebugLambdas;
import wirelessdebug.WirelessDebugLambda5Content;

import functions.ComposableContent;
import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$WirelessDebugPageKt {

    /**
     * The integer is the runtime's group key for this lambda, and false is the tracked flag. All
     * seven keys in this class differ.
     */
    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(826863197, false, WirelessDebugLambda1Content.INSTANCE);

    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(225383166, false, WirelessDebugLambdas.LAMBDA_2);

    /**
     * lambda_3, lambda_4 and lambda_7 all wrap ConnectionStatusBarLambda constants and are typed
     * ComposableLambda2, like lambda_5.
     */
    public static ComposableLambda2 lambda_3 = ComposableLambdaKt.composableLambdaInstance(1782403560, false, ConnectionStatusBarLambda.LAMBDA_3);

    public static ComposableLambda2 lambda_4 = ComposableLambdaKt.composableLambdaInstance(866998863, false, ConnectionStatusBarLambda.LAMBDA_4);

    public static ComposableLambda2 lambda_5 = ComposableLambdaKt.composableLambdaInstance(-2128444469, false, WirelessDebugLambda5Content.INSTANCE);

    public static ComposableContent lambda_6 = ComposableLambdaKt.composableLambdaInstance(-1389122194, false, WirelessDebugLambdas.LAMBDA_6);

    public static ComposableLambda2 lambda_7 = ComposableLambdaKt.composableLambdaInstance(800899569, false, ConnectionStatusBarLambda.LAMBDA_7);

    /**
     * INSTANCE is declared after every lambda field, so each one is already set when it is built.
     */
    public static final ComposableSingletons$WirelessDebugPageKt INSTANCE = new ComposableSingletons$WirelessDebugPageKt();

    /**
     * Returns the static field's current value. The field is not final, so reassignments are
     * visible to callers.
     */
    public final ComposableContent getLambda_1$app_release() {
        return lambda_1;
    }

    public final ComposableContent getLambda_2$app_release() {
        return lambda_2;
    }

    public final ComposableLambda2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final ComposableLambda2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final ComposableLambda2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final ComposableContent getLambda_6$app_release() {
        return lambda_6;
    }

    public final ComposableLambda2 getLambda_7$app_release() {
        return lambda_7;
    }
}
