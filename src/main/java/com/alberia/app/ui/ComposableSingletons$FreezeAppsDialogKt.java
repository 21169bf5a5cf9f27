/*
 * Holds four composable lambda wrappers for the freeze-apps dialog, created once at class load and
 * returned by matching getters. The first is typed ComposableLambda2 and the other three
 * ComposableContent, so callers must use each getter's own type.
 */
package com.alberia.app.ui;

import dialoglambdas.BatteryWizardDialogLambdas;
import dialoglambdas.FreezeAppsDialogLambdaTwo;
import dialoglambdas.FreezeAppsDialogLambdaThree;
import dialoglambdas.FreezeAppsDialogLambdaFour;

import functions.ComposableContent;
import functions.ComposableLambda2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons$FreezeAppsDialogKt {

    public static final ComposableSingletons$FreezeAppsDialogKt INSTANCE = new ComposableSingletons$FreezeAppsDialogKt();

    /**
     * Its body comes from BatteryWizardDialogLambdas, not from a freeze-apps class, so edits there
     * change this dialog as well.
     */
    public static ComposableLambda2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1278565224, false, BatteryWizardDialogLambdas.FREEZE_APPS_CONTENT);

    /**
     * Each key passed here differs from the keys of its siblings in this class.
     */
    public static ComposableContent lambda_2 = ComposableLambdaKt.composableLambdaInstance(-345676571, false, FreezeAppsDialogLambdaTwo.INSTANCE);

    public static ComposableContent lambda_3 = ComposableLambdaKt.composableLambdaInstance(-1989625340, false, FreezeAppsDialogLambdaThree.INSTANCE);

    public static ComposableContent lambda_4 = ComposableLambdaKt.composableLambdaInstance(241394731, false, FreezeAppsDialogLambdaFour.INSTANCE);

    public final ComposableLambda2 getLambda_1$app_release() {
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
}
