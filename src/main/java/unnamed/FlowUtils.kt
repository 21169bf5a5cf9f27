/*
 * Holds shared instances (an idle marker, a dispatcher and a unit scale, the last two built with
 * 1) and two helpers. newHolder sets each field of a ShapeModifierElement after constructing it.
 * awaitResult runs consume at default priority into a ValueRef, then converts and boxes the stored
 * value.
 */
package unnamed

object FlowUtils {
    val idleMarker = IdleMarker()
    val dispatcher = CoroutineDispatcher2(1)
    val unitScale = UnitScale(1)

    fun newHolder(
        shape: StateSource,
        layoutDirection: ValueSource3,
        clip: Boolean,
        inspectable: Boolean,
        graphicsLayer: SuspendableDelegate,
    ): ComposeModifierChain {
        val holder = ShapeModifierElement()
        holder.shape = shape
        holder.layoutDirection = layoutDirection
        holder.clip = clip
        holder.inspectable = inspectable
        holder.graphicsLayer = graphicsLayer
        return holder
    }

    suspend fun awaitResult(
        scope: PriorityRunner,
        timeoutMs: Long,
    ): Any {
        val holder = ValueRef()
        // 以默认优先级运行，结果写入 holder
        scope.runWithPriority(RunPriority.Default) {
            scope.consume(timeoutMs, holder)
        }
        return ResultBox.box(scope.convert(holder.value))
    }
}
