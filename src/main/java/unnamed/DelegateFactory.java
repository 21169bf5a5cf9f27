/*
 * Builds a Delegate for each call, picking its variant from the variant chosen at construction and
 * attaching the owner that this factory holds at call time.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DelegateFactory implements ContinuationCallback {
    public final int variant;
    public Owner owner;

    public DelegateFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Owner owner = this.owner;
        Scope scope = (Scope) obj;
        // Variant 0 yields Delegate(0) and any other value yields Delegate(1). The fence keeps the
        // owner store ordered before the returned reference is published.
        switch (i) {
            case 0: {
                Delegate delegate = new Delegate(0);
                delegate.owner = owner;
                VarHandle.storeStoreFence();
                return delegate;
            }
            default: {
                Delegate delegate = new Delegate(1);
                delegate.owner = owner;
                VarHandle.storeStoreFence();
                return delegate;
            }
        }
    }
}
