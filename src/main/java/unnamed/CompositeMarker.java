/*
 * Marker interface adding nothing beyond the inherited ScrollController contract.
 */
package unnamed;

public interface CompositeMarker extends ScrollController {
}
