/*
 * Creates one shared composable-lambda wrapper for each of eight content objects, all taken from
 * the AdvancedPageLambda*Content singletons, once during class initialization. All eight fields
 * are typed ComposableContent. INSTANCE exposes the same field values through its getters, so
 * every caller receives the same wrapper objects rather than fresh ones.
 */
package com.alberia.app.ui;

import advancedpage.AdvancedPageLambda1Content;
import advancedpage.AdvancedPageLambda2Content;
import advancedpage.AdvancedPageLambda3Content;
import advancedpage.AdvancedPageLambda4Content;
import advancedpage.AdvancedPageLambda5Content;
import advancedpage.AdvancedPageLambda6Content;
import advancedpage.AdvancedPageLambda7Content;
import advancedpage.AdvancedPageLambda8Content;

import functions.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$AdvancedPageKt {

    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group, and
     * false is its tracked flag. Each of the eight fields passes a different key.
     */
    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(-144278798, false, AdvancedPageLambda1Content.INSTANCE);

    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(-1773235621, false, AdvancedPageLambda2Content.INSTANCE);

    public static ComposableContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(624756322, false, AdvancedPageLambda3Content.INSTANCE);

    public static ComposableContent lambda_4 = ComposableLambdaKt.composableLambdaInstance(-1355346919, false, AdvancedPageLambda4Content.INSTANCE);

    public static ComposableContent lambda_5 = ComposableLambdaKt.composableLambdaInstance(-100564902, false, AdvancedPageLambda5Content.INSTANCE);

    public static ComposableContent lambda_6 = ComposableLambdaKt.composableLambdaInstance(1154217115, false, AdvancedPageLambda6Content.INSTANCE);

    public static ComposableContent lambda_7 = ComposableLambdaKt.composableLambdaInstance(-1885968164, false, AdvancedPageLambda7Content.INSTANCE);

    public static ComposableContent lambda_8 = ComposableLambdaKt.composableLambdaInstance(1042645024, false, AdvancedPageLambda8Content.INSTANCE);

    /**
     * Static initializers run in textual order, so all eight lambdas already exist when INSTANCE
     * is created. The constructor does not touch them either way.
     */
    public static final ComposableSingletons$AdvancedPageKt INSTANCE = new ComposableSingletons$AdvancedPageKt();

    /**
     * Each getter reads its static field at call time rather than caching it. Because the fields
     * are public and not final, a reassignment made elsewhere shows up in later calls.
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

    public final ComposableContent getLambda_8$app_release() {
        return lambda_8;
    }
}
