package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The shared empty set that code starts from before it has results.
 */
public final class EmptySetInstance {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySetInstance() {
    }
}
