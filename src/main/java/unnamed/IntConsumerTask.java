/*
 * Runnable that passes its stored int to its stored IntConsumer when run, so a value can be posted
 * as a task.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class IntConsumerTask implements Runnable {
    public IntConsumer consumer;
    public int value;

    @Override
    public final void run() {
        consumer.accept(value);
    }
}
