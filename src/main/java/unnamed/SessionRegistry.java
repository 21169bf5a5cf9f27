package unnamed;

import java.util.Map;

/**
 * Sessions resolved by id, with a Map view and key lookup.
 */
public interface SessionRegistry {
    Session resolve(String sessionId, ActionFunction info);
    boolean contains(Object value);
    Map asMap();
    Object lookup(String key);
}
