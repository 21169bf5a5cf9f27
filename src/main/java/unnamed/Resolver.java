/*
 * Extends CanvasContext with one operation mapping a ResolveRequest to an untyped result.
 */
package unnamed;

public interface Resolver extends CanvasContext {
    Object resolve(ResolveRequest request);
}
