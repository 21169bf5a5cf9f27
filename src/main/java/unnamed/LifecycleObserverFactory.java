/*
 * When invoked, builds a ResumeObserver from the stored context and ten MutableValue fields. It
 * registers that observer on the owner's lifecycle and returns an ObserverHolder that pairs the
 * owner with the observer. All fields must be set before map runs. Each call registers a new
 * observer, so calling twice adds two.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class LifecycleObserverFactory implements ContinuationCallback {
    public MutableValue analytics;
    public MutableValue clock;
    public Context context;

    public ug1 owner;
    public MutableValue repository;
    public MutableValue dispatcher;
    public MutableValue navigator;
    public MutableValue storage;
    public MutableValue logger;
    public MutableValue network;
    public MutableValue preferences;
    public MutableValue resources;

    @Override
    public final Object map(Object disposable) {

        ug1 owner = this.owner;
        Context context = this.context;
        MutableValue repository = this.repository;
        MutableValue dispatcher = this.dispatcher;
        MutableValue navigator = this.navigator;
        MutableValue analytics = this.analytics;
        MutableValue storage
                = this.storage;
        MutableValue clock = this.clock;
        MutableValue logger = this.logger;
        MutableValue network = this.network;
        MutableValue preferences
                = this.preferences;
        MutableValue resources = this.resources;

        ((nf0) disposable).getClass();
        ResumeObserver observer = new ResumeObserver();

        observer.context = context;
        observer.receiverE = repository;
        observer.receiverF = dispatcher;
        observer.receiverG = navigator;
        observer.receiverH = analytics;
        observer.receiverI = storage;
        observer.receiverJ = clock;
        observer.receiverK = logger;
        observer.receiverL = network;
        observer.receiverM = preferences;
        observer.receiverN = resources;

        // The fence orders the observer's field writes before it is handed to the lifecycle.
        VarHandle.storeStoreFence();

        // Registration comes before the holder is built, so the returned holder refers to an
        // observer that has already been added.
        owner.getLifecycle().a(observer);

        // The holder carries both owner and observer, which gives the caller the exact pair that
        // was registered.
        ObserverHolder holder = new ObserverHolder(7);
        holder.owner = owner;
        holder.observer = observer;

        VarHandle.storeStoreFence();

        return holder;
    }
}
