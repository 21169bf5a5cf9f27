/*
 * Collects into the given collector in one of three ways chosen by mode. Its inputs come from the
 * untyped value and context fields, which must hold the types each mode casts to before collect is
 * called.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * 按 [mode] 分派三种流收集逻辑的 Flow 实现。
 */
class TaggedSuspendBlock(val mode: Int) : Factory {
    var value: Any? = null
    var context: Any? = null

    override suspend fun collect(collector: FlowCollector2): Any? {
        when (mode) {
            0 -> {
                (value as StateFlowWrapper).flow.collect(MultiStageCollector(0).also {
                    it.upstream = collector
                    it.state = context as Context
                })
            }
            1 -> {
                val source = value as UpstreamFlow
                val action = context as CollectAction
                val guardCollector = FlagGuardCollector(1).apply {
                    flag = BoundFlag()
                    downstream = collector
                    this.action = action
                }
                source.collect(guardCollector)
            }
            else -> {
                val block = CombineFlowsBlock(
                    value as Array<Factory>, ConstantSupplier.instance,
                    OverlayInvokeWrapper(null, context as CombineTransform), collector, null
                )
                // The combine block is started undispatched in a FlowScopeCoroutine built on the
                // caller's continuation; the lambda returns either a finished result or the
                // suspension marker.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = FlowScopeCoroutine(continuation.context, continuation)
                    CoroutineSupport.startUndispatched(scope, scope, block)
                }
            }
        }
        // Every mode ends with Unit, so any value produced in the third mode is discarded.
        return Unit
    }
}
