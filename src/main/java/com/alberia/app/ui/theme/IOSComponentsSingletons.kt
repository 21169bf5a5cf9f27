/*
 * Wraps two composable lambdas with composableLambdaInstance once, so every use shares the same
 * instance.
 */
package com.alberia.app.ui.theme

import androidx.compose.runtime.internal.composableLambdaInstance

internal object IOSComponentsSingletons {
    internal val lambda1 = composableLambdaInstance(-389944801, false, IOSComponentsLambda1)
    internal val lambda2 = composableLambdaInstance(1919420372, false, IOSComponentsLambda2)
}
