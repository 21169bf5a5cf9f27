/*
 * A job that passes start, resume, result, cancellation and child iteration on to the object in
 * its handler field, and adds a one-time callback registration on a slot of that object. Every
 * method dereferences handler, so it must be set first. Cancellation flows from cancelWith, which
 * checks the state and supplies a default cause, into cancelImpl, which passes the cause to the
 * handler before cancelling the coroutine.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class ContinuationJob extends JobBase implements FlowSource, Cancellable {
    public rs handler;

    public ContinuationJob(Modifier2 parentContext, boolean active) {
        super(parentContext, active);
    }

    public final void registerHandler(Invoker callback) {
        rs handler = this.handler;
        // First attempt: install the callback if the slot at offset rs.m still holds null.
        if (UnsafeAccess.UNSAFE.compareAndSwapObject(handler, rs.m, null, callback)) {
            return;
        }
        Object state;
        // Loops only while the slot holds the pending marker, so a lost swap re-reads the slot.
        // Any other value ends the loop and is reported below as a state error.
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = rs.m;
            state = unsafe.getObjectVolatile(handler, offset);
            MarkerSymbol pending = CompletionStates.HANDLER_PENDING;
            if (state != pending) {
                break;
            }
            // The slot holds the pending marker: mark it invoked and run the callback right away
            if (unsafe.compareAndSwapObject(handler, offset, pending, CompletionStates.HANDLER_INVOKED)) {
                callback.invoke(handler.p());
                return;
            }
        }
        if (state == CompletionStates.HANDLER_INVOKED) {
            Logger2.stateError("Another handler was already registered and successfully invoked");
            return;
        }
        Logger2.stateErrorWith(state, "Another handler is already registered: ");
    }

    @Override
    public final void cancelImpl(CancellationException cause) {
        handler.i(cause, true);
        cancelCoroutine(cause);
    }

    @Override
    public final Object tryStart(Attachable block) {
        return handler.g(block);
    }

    @Override
    public final Object tryResumeWith(Attachable block, Object result) {
        return handler.a(block, result);
    }

    @Override
    public final void handleException(Throwable cause, boolean handled) {
        // The exception reaches the context's uncaught-exception handling only when the handler's
        // i call returns false and the caller did not mark it handled.
        if (!handler.i(cause, false) && !handled) {
            AnimationSpecs2.handleUncaughtException(context, cause);
        }
    }

    @Override
    public final Object awaitResult(SuspendBlock sz) {
        return rs.E(handler, sz);
    }

    @Override
    public final void onResult(Object data) {
        w93 unit = (w93) data;
        handler.e(null);
    }

    @Override
    public final void cancelWith(CancellationException cause) {
        Object state = getState();
        // No cancellation happens when the state is a c10 or a cancelled state that is already
        // completing. A null cause is replaced by an n91 built from cancellationMessage().
        if (!(state instanceof c10) && !((state instanceof CancelledState) && ((CancelledState) state).isCompleting())) {
            if (cause == null) {
                cause = new n91(cancellationMessage(), null, this);
            }
            cancelImpl(cause);
        }
    }

    @Override
    public final Object resumeValue(Object result) {
        return handler.f(result);
    }

    @Override
    public final Object getResult() {
        return handler.d();
    }

    @Override
    public final ChildIterator iterator() {
        return handler.iterator();
    }
}
