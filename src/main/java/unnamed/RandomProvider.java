package unnamed;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * Backs Kotlin's Random with a java.util.Random held per thread, taken from `randomSource`.
 */
public final class RandomProvider extends AbstractPlatformRandom {
    public ThreadLocal randomSource;

    @Override
    public final Random getImpl() {
        Object random = this.randomSource.get();
        // Throws NullPointerException if the thread-local yields no Random.
        random.getClass();
        return (Random) random;
    }
}
