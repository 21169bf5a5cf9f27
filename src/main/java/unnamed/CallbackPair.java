/*
 * Plain mutable holder for two Kotlin Function1 callbacks, with no logic of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackPair {
    public Function1 firstCallback;
    public Function1 secondCallback;
}
