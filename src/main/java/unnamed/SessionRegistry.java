/*
 * Contract for a keyed registry: resolve returns a Compose saveable-state entry for a session id,
 * and the other methods allow lookups and a map view of the contents.
 */
package unnamed;

import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import kotlin.jvm.functions.Function0;

public interface SessionRegistry {
    SaveableStateRegistry.Entry resolve(String sessionId, Function0 info);
    boolean contains(Object value);
    Map asMap();
    Object lookup(String key);
}
