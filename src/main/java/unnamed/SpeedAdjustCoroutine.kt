package unnamed

import kotlinx.coroutines.coroutineScope

/** Suspending animation steps of a [SpeedAdjustOwner] */
internal object SpeedAdjustCoroutine
{
    /** Run the owner's action on its controller's executor */
    internal suspend fun resetSpeedState(owner: SpeedAdjustOwner): Unit = coroutineScope {
        // The action is handed to the executor and not awaited, so this returns before the action
        // runs.
        val executor = owner.controller.executor
        val action = OwnerAction(6)
        action.owner = owner
        executor.execute(action)
    }

    /** Animate X to its target value */
    internal suspend fun animateXScale(owner: SpeedAdjustOwner): Unit = coroutineScope {
        owner.animatableX.animateTo(owner.targetX, owner.animationSpec)
    }

    /** Animate Y to its target value */
    internal suspend fun animateYScale(owner: SpeedAdjustOwner): Unit = coroutineScope {
        owner.animatableY.animateTo(owner.targetY, owner.animationSpec)
    }

    /** Animate X to zero */
    internal suspend fun animateXToZero(owner: SpeedAdjustOwner): Unit = coroutineScope {
        // Always targets zero, whatever targetX holds, with the same spec as the forward
        // animation.
        owner.animatableX.animateTo(0.0f, owner.animationSpec)
    }

    /** Animate Y to zero */
    internal suspend fun animateYToZero(owner: SpeedAdjustOwner): Unit = coroutineScope {
        // Always targets zero, whatever targetY holds.
        owner.animatableY.animateTo(0.0f, owner.animationSpec)
    }
}
