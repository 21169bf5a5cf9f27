/*
 * A coroutine body that reads stateFlow once and reports a boolean through callback, with
 * caseIndex choosing the test. h makes a fresh copy with the given completion through p and runs
 * that copy's s with Unit, so each launch works on its own instance. Cases 0 and 2 report whether
 * the current entry's repository name is set and differs from main. Case 1 reports the negation of
 * a Boolean state.
 */
package unnamed;

public final class ProcessStateCoroutine extends ry2 implements vt0 {
    /**
     * Fixed at construction and carried into every copy made by p, so a copy always runs the same
     * case as its source.
     */
    public final int caseIndex;
    public final ContinuationCallback callback;
    public final MutableValue stateFlow;

    public ProcessStateCoroutine(
            ContinuationCallback callback,
            MutableValue stateFlow,
            Attachable completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.a;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Attachable continuation = (Attachable) completion;
        switch (caseIndex) {
            case 0:
                ((ProcessStateCoroutine) p(continuation, coroutineScope)).s(unit);
                return unit;
            case 1:
                ((ProcessStateCoroutine) p(continuation, coroutineScope)).s(unit);
                return unit;
            default:
                ((ProcessStateCoroutine) p(continuation, coroutineScope)).s(unit);
                return unit;
        }
    }

    @Override
    public final Attachable p(Attachable completion, Object value) {
        int caseIndex = this.caseIndex;
        MutableValue stateFlow = this.stateFlow;
        ContinuationCallback callback = this.callback;

        switch (caseIndex) {
            case 0:
                return new ProcessStateCoroutine(callback, stateFlow, completion, 0);
            case 1:
                return new ProcessStateCoroutine(callback, stateFlow, completion, 1);
            default:
                return new ProcessStateCoroutine(callback, stateFlow, completion, 2);
        }
    }

    @Override
    public final Object s(Object result) {
        int caseIndex = this.caseIndex;
        boolean none = false;
        String slug = null;
        Unit unit = Unit.a;
        ContinuationCallback callback = this.callback;
        jw2 stateFlow = this.stateFlow;

        switch (caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                DrawScope2 entry = (DrawScope2) stateFlow.getValue();
                if (entry != null) {
                    Repository destination = entry.repository;
                    if (destination != null) {
                        slug = destination.name;
                    }
                }
                // Reports whether the current entry is anything other than "main"
                callback
                        .onResult(slug == null || slug.equals("main") ? none : true);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                // The state must be a non-null Boolean, or the cast or unboxing throws before the
                // callback runs; true is reported as false and false as true.
                callback
                        .onResult(!(Boolean) stateFlow.getValue());
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailure(result);
                // Uses the same test as case 0: a null entry, repository or name reports false,
                // the name main reports false, and any other name, such as settings, reports true.
                DrawScope2 currentEntry = (DrawScope2) stateFlow.getValue();
                if (currentEntry != null) {
                    Repository currentDestination = currentEntry.repository;
                    if (currentDestination != null) {
                        slug = currentDestination.name;
                    }
                }
                callback
                        .onResult(slug == null || slug.equals("main") ? none : true);
                return unit;
        }
    }
}
