/*
 * Holds seven composable lambda wrappers for the dial code page, each pairing one lambda class's
 * INSTANCE with its own key and created once at class load. Every getter returns its field
 * directly, so callers share one wrapper per lambda and no new wrapper is made per call.
 */
package com.alberia.app.ui.pages;

import pagelambdas.DialCodePageLambdaOne;
import pagelambdas.DialCodePageLambdaTwo;
import pagelambdas.DialCodePageLambdaThree;
import pagelambdas.DialCodePageLambdaFour;
import pagelambdas.DialCodePageLambdaFive;
import pagelambdas.DialCodePageLambdaSix;
import pagelambdas.DialCodePageLambdaSeven;

import functions.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$DialCodePageKt {

    public static final ComposableSingletons$DialCodePageKt INSTANCE = new ComposableSingletons$DialCodePageKt();

    /**
     * All seven are typed ComposableContent and created untracked; the fields are not final, so a
     * getter returns whatever the field holds at that time.
     */
    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(757411111, false, DialCodePageLambdaOne.INSTANCE);

    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1811967634, false, DialCodePageLambdaTwo.INSTANCE);

    public static ComposableContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(-540266665, false, DialCodePageLambdaThree.INSTANCE);

    /**
     * Fields 4 to 7 follow the same pattern; the number in each field name matches its getter, not
     * anything in the lambda, so keep the two aligned when adding or removing an entry.
     */
    public static ComposableContent lambda_4 = ComposableLambdaKt.composableLambdaInstance(-489223050, false, DialCodePageLambdaFour.INSTANCE);

    public static ComposableContent lambda_5 = ComposableLambdaKt.composableLambdaInstance(-438179435, false, DialCodePageLambdaFive.INSTANCE);

    public static ComposableContent lambda_6 = ComposableLambdaKt.composableLambdaInstance(-387135820, false, DialCodePageLambdaSix.INSTANCE);

    public static ComposableContent lambda_7 = ComposableLambdaKt.composableLambdaInstance(-336092205, false, DialCodePageLambdaSeven.INSTANCE);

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
}
