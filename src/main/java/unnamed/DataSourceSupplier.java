/*
 * Supplies values that an ObjectStore caches by key. Kind 0 fetches or builds the "dataBuilder"
 * entry, kind 1 the "positioner" entry, and any other kind computes a Rect from the store's
 * provider. Kind 1 passes a kind-2 supplier as its factory, so the positioner Rect is computed by
 * the default branch when the store has to create it. this$0 and $configuration must both be set
 * before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DataSourceSupplier implements ActionFunction {
    public final int kind;
    public Registry $configuration;
    public ObjectStore this$0;

    public DataSourceSupplier(int i) {
        this.kind = i;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        Registry registry;
        switch (this.kind) {
            case 0:
                ObjectStore objectStore = this.this$0;
                registry = this.$configuration;
                TypedKey typedKey = objectStore.builderKey;
                SwitchCallable switchCallable = new SwitchCallable(2);
                switchCallable.payload = registry;
                // The fence orders the payload write before the callable is handed to getOrCreate,
                // so any thread that later runs the callable sees the payload.
                VarHandle.storeStoreFence();
                return (TextContextMenuData) objectStore.getOrCreate("dataBuilder", typedKey, switchCallable);
            case 1:
                ObjectStore objectStore2 = this.this$0;
                registry = this.$configuration;
                TypedKey typedKey2 = objectStore2.positionerKey;
                DataSourceSupplier dataSourceSupplier = new DataSourceSupplier(2);
                dataSourceSupplier.this$0 = objectStore2;
                dataSourceSupplier.$configuration = registry;
                VarHandle.storeStoreFence();
                return (Rect) objectStore2.getOrCreate("positioner", typedKey2, dataSourceSupplier);
            default:
                ObjectStore objectStore3 = this.this$0;
                registry = this.$configuration;
                MeasureScopeDelegate measureScopeDelegate = (MeasureScopeDelegate) objectStore3.provider.invoke();
                // A detached delegate counts as absent, and Rect.EMPTY is returned instead of
                // measuring it.
                MeasureScopeDelegate measureScopeDelegate2 = measureScopeDelegate.isAttached() ? measureScopeDelegate : null;
                if (measureScopeDelegate2 != null) {
                    // Measures the delegate's rect at packed offset 0 and passes it through the
                    // function the registry resolves for that delegate.
                    return registry.resolve(measureScopeDelegate2).invoke(measureScopeDelegate2.measureRect(0L));
                }
                return Rect.EMPTY;
        }
    }
}
