/*
 * Runs one of four pointer-gesture routines as a hand-written coroutine state machine, picked by
 * caseIndex. invoke asks create for a fresh instance that carries the constructor arguments and
 * the given SliderScope, then starts invokeSuspend, which dispatches to the routine for caseIndex.
 * Before each await, a routine stores its resume point in label and saves the values it needs
 * later in scope, firstArg and secondArg, because locals are lost when it suspends. Returning
 * COROUTINE_SUSPENDED hands control back to the caller, and a label with no matching branch is
 * reported through Check.fail.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * 指针手势协程，按 caseIndex 执行四种处理之一：
 * 0 拖动时更新偏移值，1 记录按下到全部抬起的位移，2 统计连续点击并分发，3 移动超过触摸阈值时请求焦点并消费后续移动。
 */
class ScrollFlingCoroutine(
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<SliderScope, Continuation<Unit>, Any?> {

    /**
     * Resume point of the current routine. 0 means a fresh start, and each routine sets the next
     * value just before awaiting. Cases 1 and 3 also use labels 2 and 3, and case 2 uses labels 2
     * to 4.
     */
    var label: Int = 0
    /**
     * SliderScope set by create. Routines re-store it before each suspension and read it back on
     * resume; case 2 clears it before handing off to a GestureSteps handler.
     */
    var scope: SliderScope? = null

    /**
     * Used for cases 1 and 3, which need only thirdArg at the start; firstArg and secondArg begin
     * as null and later hold the down item and per-routine state.
     */
    constructor(thirdArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, thirdArg, completion, caseIndex)

    override fun invoke(p1: SliderScope, p2: Continuation<Unit>): Any? {
        // Each call goes through create, so repeated invokes never share label or the saved
        // fields. The initial Result.success(Unit) is only checked by the label-0 branch.
        return (create(p1, p2) as ScrollFlingCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            // Cases 0 and 2 read firstArg and secondArg as inputs, so all three arguments are
            // copied; cases 1 and 3 rebuild from thirdArg alone.
            0 -> ScrollFlingCoroutine(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 0).also { it.scope = value as SliderScope }

            1 -> ScrollFlingCoroutine(thirdArg, completion as Continuation<Any?>, 1).also { it.scope = value as SliderScope }

            2 -> ScrollFlingCoroutine(firstArg, secondArg, thirdArg, completion as Continuation<Any?>, 2).also { it.scope = value as SliderScope }

            else -> ScrollFlingCoroutine(thirdArg, completion as Continuation<Any?>, 3).also { it.scope = value as SliderScope }
        } as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> runCaseZero(result)
            1 -> runCaseOne(result)
            2 -> runCaseTwo(result)
            else -> runCaseThree(result)
        }
    }

    /** 拖动时按宽高换算位移并通过监听器更新偏移值 */
    private fun runCaseZero(result: Result<Any?>): Any? {
        // Case 0 inputs: firstArg supplies width and height, secondArg holds the current
        // OffsetValue and thirdArg holds the OffsetListener.
        val bounds = firstArg as PendingPairing
        val height = bounds.height
        val width = bounds.width
        val pointerScope = scope
        var event: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                this.scope = pointerScope
                label = 1
                event = pointerScope!!.awaitEvent(SliderState.Initial, this)
                if (event === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resuming at label 1 delivers the awaited event through result.
            1 -> event = result.getOrThrow()
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            // Only the first change is examined; the routine ends as soon as there is none or it
            // is no longer pressed.
            val change = (event as SliderEvent).changes.firstOrNull() as SliderItem?
            if (change == null || !change.pressed) {
                return Unit
            }
            // delta is a packed Long: the high 32 bits are the x float bits and the low 32 bits
            // are the y float bits. The same layout is used for positions and the host size.
            val delta = PointerChanges.positionChange(change, false)
            if (!PackedOffset.isEqual(delta, 0L)) {
                if (!PackedOffset.isEqual(PointerChanges.positionChange(change, false), 0L)) {
                    change.consume()
                }
                val current = (secondArg as MutableValue).getValue() as OffsetValue
                // Movement is turned into a fraction of the size and subtracted. For example,
                // width 200, current.x 0.5 and a 50 px move give 0.5 - 0.25 = 0.25. A width of
                // zero or less leaves x unchanged and avoids dividing by zero.
                val x = if ((width as Number).toFloat() > 0.0f)
                    current.x - Float.fromBits((delta shr 32).toInt()) / (width as Number).toFloat()
                else
                    current.x
                // y follows the same rule using height and the low 32 bits of delta.
                val y = if ((height as Number).toFloat() > 0.0f)
                    current.y - Float.fromBits((delta and 0xffffffffL).toInt()) / (height as Number).toFloat()
                else
                    current.y
                ((thirdArg as MutableValue).getValue() as OffsetListener).onOffset(OffsetValue(x, y))
            }
            // Sets label 1 before awaiting, so the next resume enters the label-1 branch and loops
            // back here with the new event.
            this.scope = pointerScope
            label = 1
            event = pointerScope!!.awaitEvent(SliderState.Initial, this)
            if (event === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
    }

    /** 按下后等待所有指针抬起，记录抬起点相对按下点的位移 */
    private fun runCaseOne(result: Result<Any?>): Any? {
        var released: SliderItem? = null
        // dragOffset is cleared to zero on each down and, once all pointers lift, set from the up
        // position minus the down position.
        val offset = (thirdArg as DragTracker).dragOffset
        val down: SliderItem
        val pointerScope: SliderScope
        var event: Any?
        when (label) {
            0, 1 -> {
                val first: Any?
                if (label == 0) {
                    result.getOrThrow()
                    pointerScope = scope!!
                    this.scope = pointerScope
                    label = 1
                    // If awaitDown suspends, the down item arrives later through the label-1 path
                    // in the else branch below.
                    first = SliderStateFlow.awaitDown(pointerScope, false, SliderState.Initial, this)
                    if (first === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    pointerScope = scope!!
                    first = result.getOrThrow()
                }
                down = first as SliderItem
                // Reset at every new down so a previous gesture's offset is not left visible while
                // this one is in progress.
                offset.setValue(PackedOffset.box(0L))
                if (released != null) {
                    offset.setValue(PackedOffset.box(PackedOffset.minus(released.position, down.position)))
                    return Unit
                }
                this.scope = pointerScope
                // down and released are saved in firstArg and secondArg because they are needed
                // after suspension; the label-2 branch reads them back.
                firstArg = down
                secondArg = released
                label = 2
                event = pointerScope.awaitEvent(SliderState.Initial, this)
                if (event === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                released = secondArg as SliderItem?
                down = firstArg as SliderItem
                pointerScope = scope!!
                event = result.getOrThrow()
            }
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            val pointerEvent = event as SliderEvent
            val changes = pointerEvent.changes
            val size = changes.size
            var index = 0
            // The scan stops at the first change that is not released, and the routine keeps
            // waiting. Only when every change is released does index reach size, and changes[0]
            // becomes the released item. For example, with two pointers and one lifted it waits;
            // with both lifted it finishes.
            while (true) {
                if (index >= size) {
                    released = pointerEvent.changes[0] as SliderItem
                    break
                }
                if (!PointerChanges.isReleased(changes[index] as SliderItem)) {
                    break
                }
                index++
            }
            if (released != null) {
                // Stores PackedOffset.minus(released.position, down.position), boxed, and the
                // routine ends.
                offset.setValue(PackedOffset.box(PackedOffset.minus(released.position, down.position)))
                return Unit
            }
            this.scope = pointerScope
            firstArg = down
            secondArg = released
            label = 2
            event = pointerScope.awaitEvent(SliderState.Initial, this)
            if (event === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
    }

    /** 统计连续点击次数，并按输入类型与次数分发 */
    private fun runCaseTwo(result: Result<Any?>): Any? {
        // firstArg is a Pair2 holding the config, the last change and tapCount. Because create
        // copies the reference, this state carries over from one invocation to the next.
        val tracker = firstArg as Pair2
        val pointerScope: SliderScope
        val event: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                pointerScope = scope!!
                this.scope = pointerScope
                label = 1
                event = GestureSteps.awaitEvent(pointerScope, this)
                if (event === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                pointerScope = scope!!
                event = result.getOrThrow()
            }
            // Labels 2, 3 and 4 are resumes after handlePress, handleTap and handleMultiTap; the
            // routine ends once the handler completes.
            2, 3, 4 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val pointerEvent = event as SliderEvent
        val config = tracker.config as TapConfig
        val previous = tracker.lastChange as SliderItem?
        val current = pointerEvent.changes[0] as SliderItem
        // The count grows only when the new event comes within doubleTapTimeout of the previous
        // one and within the slop distance; otherwise it restarts at 1. For example, with a
        // timeout of 300, uptimes of 1000 then 1200 and a small move, the count goes from 1 to 2.
        // A third event at 1400 that moves beyond the slop resets it to 1.
        if (previous != null && current.uptime - previous.uptime < config.doubleTapTimeout()) {
            // The slop is chosen by the previous change's type, not the current one.
            val slop = TapSlop.forType(config, previous.type)
            if (PackedOffset.distance(PackedOffset.minus(previous.position, current.position)) < slop) {
                tracker.tapCount++
            } else {
                tracker.tapCount = 1
            }
        } else {
            tracker.tapCount = 1
        }
        // Remembered so the next invocation compares against this event.
        tracker.lastChange = current
        val fromMouse = EventChecks.isMouse(pointerEvent)
        // A mouse event with any of the flag bits 0x21 set goes to the press handler only when
        // none of its changes is consumed. If one is consumed, the loop breaks and the check below
        // ends the routine.
        if (fromMouse && (pointerEvent.flags and 0x21) != 0) {
            val changes = pointerEvent.changes
            val size = changes.size
            var index = 0
            while (true) {
                if (index >= size) {
                    val pressHandler = secondArg as PressHandler
                    // scope is no longer needed after the handler, so it is dropped before
                    // suspending at label 2.
                    this.scope = null
                    label = 2
                    if (GestureSteps.handlePress(pointerScope, pressHandler, tracker, pointerEvent, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                if ((changes[index] as SliderItem).isConsumed()) {
                    break
                }
                index++
            }
        }
        // Mouse events never reach the tap handler, whatever the count.
        if (fromMouse) {
            return Unit
        }
        // A null TapHandler ends the routine. A count of 1 goes to handleTap, and any other count
        // goes to handleMultiTap with that count.
        val tapHandler = thirdArg as TapHandler? ?: return Unit
        val count = tracker.tapCount
        if (count == 1) {
            this.scope = null
            label = 3
            if (GestureSteps.handleTap(pointerScope, tapHandler, pointerEvent, this) !== COROUTINE_SUSPENDED) {
                return Unit
            }
        } else {
            this.scope = null
            label = 4
            if (GestureSteps.handleMultiTap(pointerScope, tapHandler, pointerEvent, count, this) !== COROUTINE_SUSPENDED) {
                return Unit
            }
        }
        // Reached only when the chosen handler suspended; the resume arrives at label 3 or 4.
        return COROUTINE_SUSPENDED
    }

    /** 类型 3/4 的指针按下后，在长按超时前移动超过触摸阈值时请求焦点，并消费此后的移动 */
    private fun runCaseThree(result: Result<Any?>): Any? {
        // thirdArg supplies the focused flag, the node to search for focus and the feedback to
        // perform.
        val dragState = thirdArg as DragState
        // Read from the label at entry. Label 3 means the slop phase already finished, so the
        // resume skips straight to the consume loop at the end.
        val awaitingRelease = label == 3
        val pointerScope: SliderScope
        val down: SliderItem
        lateinit var pass: SliderState
        var event: Any?
        when (label) {
            0, 1 -> {
                val first: Any?
                if (label == 0) {
                    result.getOrThrow()
                    pointerScope = scope!!
                    this.scope = pointerScope
                    label = 1
                    first = SliderStateFlow.awaitDown(pointerScope, true, SliderState.Initial, this)
                    if (first === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    pointerScope = scope!!
                    first = result.getOrThrow()
                }
                down = first as SliderItem
                val type = down.type
                val position = down.position
                // Types other than 3 and 4 end the routine right after the down.
                if (type != 3 && type != 4) {
                    return Unit
                }
                // inside checks 0 <= x < width and 0 <= y < height, using the float bits of the
                // position and the integer halves of host.size. For example, with a host of
                // 100x50, a down at (120, 10) is outside.
                val xBits = (position shr 32).toInt()
                val yBits = (position and 0xffffffffL).toInt()
                val inside = Float.fromBits(xBits) >= 0.0f &&
                    Float.fromBits(xBits) < (pointerScope.host.size shr 32).toInt().toFloat() &&
                    Float.fromBits(yBits) >= 0.0f &&
                    Float.fromBits(yBits) < (pointerScope.host.size and 0xffffffffL).toInt().toFloat()
                // SliderState.Main is used only when the state is not focused and the down is
                // outside the host; every slop-phase await reuses this pass, saved in secondArg.
                pass = if (!dragState.focused && !inside) SliderState.Main else SliderState.Initial
                this.scope = pointerScope
                firstArg = down
                secondArg = pass
                label = 2
                event = pointerScope.awaitEvent(pass, this)
                if (event === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            2 -> {
                pass = secondArg as SliderState
                down = firstArg as SliderItem
                pointerScope = scope!!
                event = result.getOrThrow()
            }
            3 -> {
                down = firstArg as SliderItem
                pointerScope = scope!!
                event = result.getOrThrow()
            }
            else -> {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (!awaitingRelease) {
            slop@ while (true) {
                val pointerEvent = event as SliderEvent
                val changes = pointerEvent.changes
                val size = changes.size
                var index = 0
                var change: SliderItem? = null
                // Finds the first change that is unconsumed, still pressed and has the same id as
                // the down pointer.
                while (index < size) {
                    val candidate = changes[index] as SliderItem
                    if (candidate.isConsumed() || !PointerIds.same(candidate.id, down.id) || !candidate.pressed) {
                        index++
                        continue
                    }
                    change = candidate
                    break
                }
                // The slop phase is abandoned when that pointer is gone, when longPressTimeout has
                // passed since the down, or when the event kind is 2; change is then null and the
                // routine returns at the next check.
                if (change == null ||
                    change.uptime - down.uptime >= pointerScope.viewConfiguration().longPressTimeout() ||
                    pointerEvent.kind == 2
                ) {
                    change = null
                } else if (!(PackedOffset.distance(PackedOffset.minus(change.position, down.position)) > pointerScope.viewConfiguration().touchSlop())) {
                    this.scope = pointerScope
                    firstArg = down
                    secondArg = pass
                    label = 2
                    event = pointerScope.awaitEvent(pass, this)
                    if (event === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    continue@slop
                }
                if (change == null) {
                    return Unit
                }
                // The focus search runs only when the state is not already focused. It checks the
                // node and its delegates first and falls back to the descendants.
                if (!dragState.focused) {
                    // A FocusNode gets requestFocus and the search stops. A CompositeNode with
                    // kinds bit 0x400 has its matching delegates examined: a single match is
                    // followed directly, while several are pushed onto pending and popped one at a
                    // time. When pending runs out, node becomes null and the descendant search
                    // starts.
                    var node: TreeNode? = dragState.node
                    var pending: NodeStack? = null
                    self@ while (true) {
                        if (node == null) {
                            // 自身及其委托中没有焦点节点时，遍历子节点查找
                            if (!dragState.node.attached) {
                                NodeErrors.report("visitChildren called on an unattached node")
                            }
                            // Depth-first search with an explicit stack of initial capacity 16.
                            // The stack is seeded with root.child when it exists, and otherwise
                            // through NodeTraversal.pushChildren on root.
                            val stack = NodeStack(arrayOfNulls<TreeNode>(16))
                            val root = dragState.node
                            val firstChild = root.child
                            if (firstChild == null) {
                                NodeTraversal.pushChildren(stack, root)
                            } else {
                                stack.add(firstChild)
                            }
                            children@ while (true) {
                                var count = stack.size
                                if (count == 0) {
                                    break
                                }
                                count--
                                var current: TreeNode? = stack.removeAt(count) as TreeNode
                                // When aggregateKinds lacks bit 0x400, current itself is not
                                // examined; only its children are pushed.
                                if ((current.aggregateKinds and 0x400) == 0) {
                                    NodeTraversal.pushChildren(stack, current)
                                    continue@children
                                }
                                // Follows the child links from current until a node has kinds bit
                                // 0x400, then runs the same delegate search as above. The first
                                // requestFocus leaves every loop through break@chain,
                                // break@children and break@self.
                                chain@ while (true) {
                                    if (current == null) {
                                        continue@children
                                    }
                                    if ((current.kinds and 0x400) != 0) {
                                        var nested: NodeStack? = null
                                        while (current != null) {
                                            if (current is FocusNode) {
                                                FocusNode.requestFocus(current)
                                                break@chain
                                            }
                                            if ((current.kinds and 0x400) != 0 && current is CompositeNode) {
                                                var delegate = current.firstDelegate
                                                var found = 0
                                                while (delegate != null) {
                                                    if ((delegate.kinds and 0x400) != 0) {
                                                        if (++found == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (nested == null) {
                                                                nested = NodeStack(arrayOfNulls<TreeNode>(16))
                                                            }
                                                            if (current != null) {
                                                                nested.add(current)
                                                                current = null
                                                            }
                                                            nested.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (found == 1) {
                                                    continue
                                                }
                                            }
                                            // Pops the next pending delegate; once nested is
                                            // empty, current becomes null and the outer stack
                                            // continues.
                                            current = NodeTraversal.popOrNull(nested)
                                        }
                                        continue@children
                                    }
                                    current = current.child
                                }
                                break@children
                            }
                            break@self
                        }
                        if (node is FocusNode) {
                            FocusNode.requestFocus(node)
                            break
                        }
                        if ((node.kinds and 0x400) != 0 && node is CompositeNode) {
                            var delegate = node.firstDelegate
                            var found = 0
                            while (delegate != null) {
                                if ((delegate.kinds and 0x400) != 0) {
                                    if (++found == 1) {
                                        node = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = NodeStack(arrayOfNulls<TreeNode>(16))
                                        }
                                        if (node != null) {
                                            pending.add(node)
                                            node = null
                                        }
                                        pending.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (found == 1) {
                                continue
                            }
                        }
                        node = NodeTraversal.popOrNull(pending)
                    }
                }
                // Once the slop is crossed, feedback runs and the move is consumed whether or not
                // any focus node was found.
                dragState.feedback.perform()
                change.consume()
                this.scope = pointerScope
                firstArg = down
                secondArg = null
                // Label 3 records that the slop phase is done, so awaitingRelease is true on the
                // resume.
                label = 3
                event = pointerScope.awaitEvent(SliderState.Initial, this)
                if (event === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                break
            }
        }
        // Every later event for the same pointer is consumed until that pointer is no longer
        // present, pressed and unconsumed, which ends the routine.
        while (true) {
            val changes = (event as SliderEvent).changes
            val size = changes.size
            var index = 0
            var match: Any? = null
            while (true) {
                if (index >= size) {
                    match = null
                    break
                }
                match = changes[index]
                val candidate = match as SliderItem
                if (!candidate.isConsumed() && PointerIds.same(candidate.id, down.id) && candidate.pressed) {
                    break
                }
                index++
            }
            val change = match as SliderItem? ?: return Unit
            change.consume()
            this.scope = pointerScope
            firstArg = down
            secondArg = null
            label = 3
            event = pointerScope.awaitEvent(SliderState.Initial, this)
            if (event === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
    }
}
