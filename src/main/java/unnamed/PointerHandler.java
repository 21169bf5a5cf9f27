/*
 * Runs one of thirteen pointer input routines chosen by kind. Each routine reads its target from
 * the untyped state field, which must hold the matching type before invoke. Most kinds turn any
 * result other than COROUTINE_SUSPENDED into Unit, so callers see either suspension or completion.
 * Kinds 2, 3 and 6 return the detector's result unchanged. Kind 11 is the handler
 * ContextMenuElement builds, with a StateHolderOwner as state.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;

// Pointer input handlers merged into one class; kind selects the behaviour.
public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public Object state;

    public PointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(TypedHandler typedHandler, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Kind 0 passes the same state both to the collect lambda and to the callable that
                // withScope runs in a new scope.
                StateCollectLambda stateLambda = new StateCollectLambda((MutableStateHolder) this.state, null);
                Object result = ScopeBuilders.withScope(new CollectCallable(typedHandler, (MutableStateHolder) this.state, stateLambda, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = Padding.awaitGestures(typedHandler, new GestureLambda((GestureTarget) this.state, null, 0), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                // Kind 2 builds six helpers, each bound to the same bundle.
                ServiceBundle serviceBundle = (ServiceBundle) this.state;
                // each captured value is published before the handler uses it
                JobToggle toggle0 = new JobToggle(0);
                toggle0.target = serviceBundle;
                VarHandle.storeStoreFence();
                JobToggle toggle1 = new JobToggle(1);
                toggle1.target = serviceBundle;
                VarHandle.storeStoreFence();
                CollapseAction collapse0 = new CollapseAction(0);
                collapse0.target = serviceBundle;
                VarHandle.storeStoreFence();
                CollapseAction collapse1 = new CollapseAction(1);
                collapse1.target = serviceBundle;
                VarHandle.storeStoreFence();
                JobToggle toggle2 = new JobToggle(2);
                toggle2.target = serviceBundle;
                VarHandle.storeStoreFence();
                ScopeBlockWrapper wrapper = new ScopeBlockWrapper(14);
                wrapper.target = serviceBundle;
                VarHandle.storeStoreFence();
                // ChunkRebalancer takes the helpers in the order toggle0, collapse1, wrapper,
                // collapse0, toggle2, toggle1, which is not their creation order. Its parameters
                // depend on this order.
                return Padding.awaitGestures(typedHandler, new ChunkRebalancer(toggle0, collapse1, wrapper, collapse0, toggle2, toggle1, null), continuation);
            }
            case 3: {
                MutableState mutableState = (MutableState) this.state;
                // Kind 3 wraps the state in a StateUpdater of kind 15 and hands it to
                // detectGestures.
                StateUpdater updater = new StateUpdater(15);
                updater.target = mutableState;
                VarHandle.storeStoreFence();
                return SliderStateFlow.detectGestures(typedHandler, updater, continuation);
            }
            case 4: {
                Object result = ScopeBuilders.withScope(new ObserverCallable(typedHandler, (ObserverSource) this.state, null, 24), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 5: {
                // Kinds 5 and 7 cast typedHandler to SuspendPointerNode, so they throw
                // ClassCastException for any other receiver type.
                Object result = ((SuspendPointerNode) typedHandler).awaitPointerScope(new GestureLambda((PointerTarget) this.state, null, 1), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 6: {
                ContentFunction contentFunction = (ContentFunction) this.state;
                SwitchActionFunction switchAction = new SwitchActionFunction(5);
                switchAction.target = contentFunction;
                VarHandle.storeStoreFence();
                return SliderStateFlow.detectGestures(typedHandler, switchAction, continuation);
            }
            case 7: {
                LaunchLambda launchLambda = new LaunchLambda((ComposableSlot) this.state, null, 1);
                Object result = ((SuspendPointerNode) typedHandler).awaitPointerScope(launchLambda, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 8: {
                // Kind 8 reads the current value of dragTarget once, when invoke runs. A later
                // change to that state does not reach this detectDrag call.
                Object result = ProfileText.detectDrag(typedHandler, (DragTarget) ((DragNode) this.state).dragTarget.getValue(), null, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 9: {
                // Kind 9 and the default kind both pass the target and options held in their state
                // to detectDrag.
                Object result = ProfileText.detectDrag(typedHandler, ((DraggableNode) this.state).target, ((DraggableNode) this.state).options, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 10: {
                // Kind 10 runs a scroll fling coroutine on the state's target inside
                // awaitGestures.
                Object result = Padding.awaitGestures(typedHandler, new ScrollFlingCoroutine((ScrollTarget) this.state, null, 3), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            case 11: {
                // Kind 11 wraps a reference to the owner's tryShowContextMenu. Per its descriptor,
                // it takes a long and returns nothing. Gestures can then open the menu on the same
                // owner that created this handler.
                Object result = Padding.awaitGestures(typedHandler, new LaunchLambda(new MethodReference(1, (StateHolderOwner) this.state, StateHolderOwner.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 3), null, 0), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
            default: {
                // Every kind above 11 falls through to text selection dragging.
                Object result = ProfileText.detectDrag(typedHandler, ((TextSelection) this.state).target, ((TextSelection) this.state).options, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = unit;
                }
                return result;
            }
        }
    }
}
