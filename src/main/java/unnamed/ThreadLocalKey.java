/*
 * Coroutine-context key whose identity is the wrapped ThreadLocal: two keys are equal when their
 * thread locals are equal, and then they hash alike.
 */
package unnamed;

public final class ThreadLocalKey implements kotlin.coroutines.CoroutineContext.Key {

    public ThreadLocal threadLocal;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey that = (ThreadLocalKey) other;
        if (!ObjectUtils.areEqual(this.threadLocal, that.threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires threadLocal to be set; a null field makes hashCode throw.
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
