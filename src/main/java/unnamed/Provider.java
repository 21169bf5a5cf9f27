/*
 * Resettable source that creates a Holder spec on request.
 */
package unnamed;

public interface Provider extends Resettable {
    Holder createSpec();
}
