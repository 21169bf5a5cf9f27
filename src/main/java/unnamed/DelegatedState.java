/*
 * Value holder that refreshes delegate from source on every read. getValue takes source.c.f(),
 * runs update on it and only then returns delegate.k's value. update derives keys through
 * keyProvider and an action through actionProvider. It calls delegate.f when source.c.g() is true
 * and delegate.g otherwise.
 */
package unnamed;

public final class DelegatedState implements jw2 {
    public e83 source;
    public h83 delegate;
    public rt0 actionProvider;
    public rt0 keyProvider;

    @Override
    public final Object getValue() {
        f83 current = source.c.f();

        update(current, null, null);
        return delegate.k.getValue();
    }

    public final void update(final f83 pair, final Object obj, final bi obj3) {
        h83 target = delegate;
        Object key = keyProvider.j(pair.d());

        boolean mutate = source.c.g();
        if (mutate) {
            Object key2 = keyProvider.j(pair.a());
            target.f(key2, key, (do0) actionProvider.j(pair));

        } else {
            target.g(key, (do0) actionProvider.j(pair), obj, obj3);
        }
    }
}
