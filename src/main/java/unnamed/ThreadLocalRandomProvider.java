/*
 * Supplies the calling thread's ThreadLocalRandom as a Random. getClass only forces a null check
 * on the returned instance.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProvider {
    @Override // unnamed.RandomProvider
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
