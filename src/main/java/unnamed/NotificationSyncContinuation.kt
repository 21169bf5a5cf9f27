/*
 * Suspends while forwarding the scopes, the flow source, the byte-array handler and the callback
 * unchanged to PreferenceSync.sync, returning Unit when that call completes.
 */
package unnamed

suspend fun notificationSync(scope                      : unnamed.TimeoutContinuationScope,
    parentScope                : unnamed.SyncScope,
    source                     : unnamed.FlowSource2,
    handler                    : unnamed.TriFunction<kotlin.ByteArray, kotlin.String, kotlin.String, kotlin.coroutines.Continuation<kotlin.Result<kotlin.Unit>>, kotlin.Any?>,
    callback                   : unnamed.ContinuationCallback
): Unit {
    unnamed.PreferenceSync.sync(scope, parentScope, source, handler, callback)
}
