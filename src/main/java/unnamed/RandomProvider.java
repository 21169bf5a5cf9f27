package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public ThreadLocalInitializer randomSource;

    @Override
    public final Random getRandom() {
        // getClass throws if the per-thread value is null, before the cast is reached.
        Object random = this.randomSource.get();
        random.getClass();
        return (Random) random;
    }
}
