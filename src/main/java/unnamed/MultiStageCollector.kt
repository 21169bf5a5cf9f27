/*
 * A single FlowCollector2 whose emit behaviour is chosen by stage. The upstream and state fields
 * hold whatever that stage needs (a downstream collector, a predicate, an AnimatedValue, a scope
 * or a holder), so both must hold matching types before emit is called. The stages cover: mapping
 * lifecycle stages to an active flag, snapping progress, forwarding only changed values, stopping
 * a flow once a predicate matches, tracking hover, focus and press interactions as bit flags,
 * animating or snapping an ElapsedTime value, and passing events to a callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.lang.invoke.VarHandle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MultiStageCollector(
    @JvmField val stage: Int
) : FlowCollector2 {
    @JvmField
    var upstream: Any? = null

    @JvmField
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val downstream = upstream as FlowCollector2
                // Active from STARTED on, or while the activity is being recreated
                val active = if ((value as LifecycleStage) < LifecycleStage.STARTED) {
                    val context = state as Context?
                    val activity = context as? Activity
                    activity != null && activity.isChangingConfigurations
                } else {
                    true
                }
                downstream.emit(active)
            }
            1 -> animateProgress(value as ProgressEvent)
            2 -> {
                val holder = state as ValueRef
                val previous = holder.value
                // UNSET marks that nothing has been emitted yet, so the first value always passes;
                // later values pass only when unequal to the previous one, e.g. 1, 1, 2 emits 1
                // and 2.
                if (previous === ObjectUtils.UNSET || !ObjectUtils.equals(previous, value)) {
                    holder.value = value
                    (upstream as FlowCollector2).emit(value)
                }
            }
            3 -> {
                val predicate = upstream as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (state as ValueRef).value = value
                    // The matched value is stored before throwing, so it stays in the ValueRef
                    // after the flow stops; owner ties the exception to this collector.
                    val e = FlowAbortedException("Flow was aborted, no more elements needed")
                    e.owner = this
                    VarHandle.storeStoreFence()
                    throw e
                }
            }
            4 -> {
                val x = value as ValueHolderInterface
                val holder = state as EncodingVector
                val collector = upstream as ValueWrapper2
                // Start events are added and each end event removes its matching start, so the
                // list keeps only interactions still in progress.
                if (x !is HoverEnter && x !is FocusGained && x !is PressStart) {
                    if (x is HoverExit) {
                        collector.remove(x.enter)
                    } else if (x is FocusLost) {
                        collector.remove(x.focus)
                    } else if (x is PressCancel) {
                        collector.remove(x.press)
                    } else if (x is PressRelease) {
                        collector.remove(x.press)
                    }
                } else {
                    collector.add(x)
                }
                val items = collector.items
                val size = collector.size
                // Bits: 1 focused, 2 hovered, 4 pressed
                var flags = 0
                // Example: a list holding a FocusGained and a PressStart yields 1 or 4 = 5.
                for (i in 0 until size) {
                    val item = items[i] as ValueHolderInterface
                    if (item is HoverEnter) {
                        flags = flags or 2
                    } else if (item is FocusGained) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                }
                holder.stateFlags.set(flags)
            }
            5 -> {
                val current = (value as ElapsedTime).packedValue
                val lg = upstream as AnimatedValue
                // Animate only when both values are specified and their low halves differ
                if (((lg.value as ElapsedTime).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (current and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((lg.value as ElapsedTime).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((current and 0xffffffffL).toInt())
                ) {
                    // Launched in the given scope, so emit returns without waiting for the
                    // animation to finish.
                    ContinuationCallback.launch(state as CoroutineScope, null, OffsetAnimationLambda(lg, current, null, 1), 3)
                } else {
                    // Otherwise the value is set directly, and emit suspends only as long as
                    // snapTo does.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        lg.snapTo(continuation, ElapsedTime.box(current))
                    }
                }
            }
            else -> {
                val r = value as EventPayload
                (upstream as EventCallback).onEvent(state as PointerEventData, r)
            }
        }
    }

    /**
     * Snaps to the progress of an update whose mode is -1 and stores its inverse.
     */
    suspend fun animateProgress(event: ProgressEvent) {
        if (event is ProgressChange) {
            // Other event types, and updates with any other mode, are ignored.
            if (event.mode == -1) {
                val progress = event.event.progress
                // Example: progress 0.25 snaps the value to 0.25 and stores 0.75 in state.
                val lg = upstream as AnimatedValue
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    lg.snapTo(continuation, progress)
                }
                (state as Function2Any).set(1.0f - progress)
            }
        }
    }
}
