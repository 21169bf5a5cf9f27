/*
 * A layout modifier node that forwards measurement, intrinsic sizes and drawing to a
 * `LayoutDelegate`, and forwards lifecycle and focus events to an optional `FocusStateHolder`.
 * Focus-related callbacks rebuild the holder's `focusState` through `FeatureRepository.update`,
 * sometimes with a requester obtained by `awaitFocusRequester`. An `active` flag makes focus
 * attach and stop trigger the holder's `attach` and `detach` once per transition.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DelegatingLayoutNode extends BaseModifierNode implements IntrinsicMeasurable2, FocusEventNode, ActionListener, MarkerInterface, LifecycleNode, TouchEventSink, SemanticsNode {
    public boolean active;
    /**
     * Must be non-null before any measure, intrinsic or draw call, since those dereference it
     * without a check.
     */
    public LayoutDelegate delegate;
    /**
     * Optional; every callback that uses it skips its work when it is null.
     */
    public FocusStateHolder state;

    @Override
    public final boolean needsRemeasure() {
        return false;
    }

    @Override
    public final void onFocusCleared() {
        // `onFocusCleared` and `onAttach` do the same work: both fetch a fresh requester and
        // rebuild the focus state with mode argument 3.
        FocusStateHolder focusStateHolder = this.state;
        if (focusStateHolder != null) {
            FocusRequester requester = awaitFocusRequester();
            focusStateHolder.focusState = FeatureRepository.update(focusStateHolder.focusState, null, null, requester, 3);
        }
    }

    @Override
    public final void onAttach() {
        FocusStateHolder focusStateHolder = this.state;
        if (focusStateHolder != null) {
            FocusRequester requester = awaitFocusRequester();
            focusStateHolder.focusState = FeatureRepository.update(focusStateHolder.focusState, null, null, requester, 3);
        }
    }

    @Override
    public final void onReset() {
        FocusStateHolder focusStateHolder = this.state;
        if (focusStateHolder != null) {
            // Same update as `onAttach`, but with a null requester.
            focusStateHolder.focusState = FeatureRepository.update(focusStateHolder.focusState, null, null, null, 3);
        }
    }

    @Override
    public final void onAction(CameraState cameraState) {
        FocusStateHolder focusStateHolder = this.state;
        if (focusStateHolder != null) {
            LongValueHolder holder = focusStateHolder.holder;
            // Stores the camera state with mode argument 6. The stamp is read after this update,
            // and the holder's flag is cleared before its handler, if any, receives the stamp.
            focusStateHolder.focusState = FeatureRepository.update(focusStateHolder.focusState, cameraState, null, null, 6);
            long stamp = focusStateHolder.stamp;
            holder.flag = false;
            ViewModelHandler viewModelHandler = holder.handler;
            if (viewModelHandler != null) {
                viewModelHandler.invoke(stamp);
            }
        }
    }

    @Override
    public final MeasureResult measure(ConstraintsReceiver stack, MeasureScope2 measurable, long j) {
        // The four intrinsic methods below forward their arguments in the same way.
        return this.delegate.measure(stack, measurable, j);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicRequest modifiableInfiniteAnimation, MeasureScope2 infiniteTransition, int i) {
        return this.delegate.minIntrinsicWidth(modifiableInfiniteAnimation, infiniteTransition, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicRequest modifiableInfiniteAnimation, MeasureScope2 infiniteTransition, int i) {
        return this.delegate.maxIntrinsicWidth(modifiableInfiniteAnimation, infiniteTransition, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicRequest modifiableInfiniteAnimation, MeasureScope2 infiniteTransition, int i) {
        return this.delegate.minIntrinsicHeight(modifiableInfiniteAnimation, infiniteTransition, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicRequest modifiableInfiniteAnimation, MeasureScope2 infiniteTransition, int i) {
        return this.delegate.maxIntrinsicHeight(modifiableInfiniteAnimation, infiniteTransition, i);
    }

    public final FocusRequester awaitFocusRequester() {
        // Builds a task that writes into `overlayResultHolder` and reads through this node, then
        // hands it to `observeReads`. The holder's `result` is read after that call and cast to
        // `FocusRequester`.
        OverlayResultHolder overlayResultHolder = new OverlayResultHolder();
        TaskRunner taskRunner = new TaskRunner(7);
        taskRunner.target = overlayResultHolder;
        taskRunner.state = this;
        // Orders the writes to the task's fields before the task is passed on, so the code that
        // runs it sees `target` and `state` set.
        VarHandle.storeStoreFence();
        LiveNotificationUiUtils.observeReads(this, taskRunner);
        return (FocusRequester) overlayResultHolder.result;
    }

    @Override
    public final void onFocusChanged(MeasureScope measureScope) {
        // Only the first change after construction or after `onStop` attaches the holder; later
        // calls do nothing while `active` stays true.
        if (!this.active) {
            this.active = true;
            FocusStateHolder focusStateHolder = this.state;
            if (focusStateHolder != null) {
                focusStateHolder.attach();
            }
        }
    }

    @Override
    public final void onDraw(DelegatingDrawScope drawScope) {
        this.delegate.onDraw(drawScope);
    }

    @Override
    public final void onStop() {
        // Mirrors `onFocusChanged`: the holder is detached only when the node was active, and the
        // flag is cleared so a later focus change can attach again.
        if (this.active) {
            this.active = false;
            FocusStateHolder focusStateHolder = this.state;
            if (focusStateHolder != null) {
                focusStateHolder.detach();
            }
        }
    }
}
