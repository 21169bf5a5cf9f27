/*
 * Builds each content block the main screen uses once, when the class initializes, so the same
 * wrapper is handed out on every use instead of being rebuilt. Each static field wraps one block
 * with ComposableLambdaKt.composableLambdaInstance. The blocks come either from constants in
 * MainActivityLambdas or from singleton content objects. Callers reach the fields through INSTANCE
 * and its getters.
 */
package com.alberia.app;

import functions.ComposableContent;
import functions.ComposableLambda2;
import mainactivity.MainActivityLambda3Content;
import mainactivity.MainActivityLambda6Content;
import mainactivity.MainActivityLambda7Content;
import mainactivity.MainActivityLambdas;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$MainActivityKt {

    /**
     * INSTANCE is set before the lambda fields here. This does no harm because the constructor
     * reads none of them, and the getters read the statics only when called.
     */
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();

    /**
     * The integer is the key the Compose runtime uses to identify this lambda's group, and false
     * is the tracked flag. Every field in this class uses a different key.
     */
    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(549375722, false, MainActivityLambdas.LAMBDA_1);

    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(2051730616, false, MainActivityLambdas.LAMBDA_2);

    public static ComposableContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(632944658, false, MainActivityLambda3Content.INSTANCE);

    public static ComposableContent lambda_4 = ComposableLambdaKt.composableLambdaInstance(-1640100500, false, MainActivityLambdas.LAMBDA_4);

    public static ComposableContent lambda_5 = ComposableLambdaKt.composableLambdaInstance(1860758371, false, MainActivityLambdas.LAMBDA_5);

    public static ComposableContent lambda_6 = ComposableLambdaKt.composableLambdaInstance(1160338708, false, MainActivityLambda6Content.INSTANCE);

    public static ComposableContent lambda_7 = ComposableLambdaKt.composableLambdaInstance(2123132349, false, MainActivityLambda7Content.INSTANCE);

    /**
     * lambda_8 is the only field here typed ComposableLambda2, and its getter returns that same
     * type.
     */
    public static ComposableLambda2 lambda_8 = ComposableLambdaKt.composableLambdaInstance(-699843711, false, MainActivityLambda8Content.INSTANCE);

    /**
     * Each getter returns the static field's current value. The fields are not final, so any later
     * reassignment is what subsequent calls see.
     */
    public final ComposableContent getLambda_1$app_release() {
        return lambda_1;
    }

    public final ComposableContent getLambda_2$app_release() {
        return lambda_2;
    }

    public final ComposableContent getLambda_3$app_release() {
        return lambda_3;
    }

    public final ComposableContent getLambda_4$app_release() {
        return lambda_4;
    }

    public final ComposableContent getLambda_5$app_release() {
        return lambda_5;
    }

    public final ComposableContent getLambda_6$app_release() {
        return lambda_6;
    }

    public final ComposableContent getLambda_7$app_release() {
        return lambda_7;
    }

    public final ComposableLambda2 getLambda_8$app_release() {
        return lambda_8;
    }
}
