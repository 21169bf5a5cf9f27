/*
 * Holds three composable lambda wrappers for the notification manager page, each built once at
 * class load from a lambda class's INSTANCE with its own key. The getters return these shared
 * wrappers unchanged, all typed ComposableContent.
 */
package com.alberia.app.ui.pages;

import pagelambdas.NotificationManagerPageLambdaOne;
import pagelambdas.NotificationManagerPageLambdaTwo;
import pagelambdas.NotificationManagerPageLambdaThree;

import functions.ComposableContent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$NotificationManagerPageKt {

    public static final ComposableSingletons$NotificationManagerPageKt INSTANCE = new ComposableSingletons$NotificationManagerPageKt();

    /**
     * The int arguments differ across the three entries; false creates each wrapper untracked, and
     * the non-final fields may be reassigned.
     */
    public static ComposableContent lambda_1 = ComposableLambdaKt.composableLambdaInstance(-879345923, false, NotificationManagerPageLambdaOne.INSTANCE);

    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(1207472735, false, NotificationManagerPageLambdaTwo.INSTANCE);

    public static ComposableContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(1249749014, false, NotificationManagerPageLambdaThree.INSTANCE);

    public final ComposableContent getLambda_1$app_release() {
        return lambda_1;
    }

    public final ComposableContent getLambda_2$app_release() {
        return lambda_2;
    }

    public final ComposableContent getLambda_3$app_release() {
        return lambda_3;
    }
}
