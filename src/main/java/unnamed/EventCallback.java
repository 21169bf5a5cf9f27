/*
 * Declares a single callback that receives a pointer event along with its layout context.
 */
package unnamed;

public interface EventCallback {
    void onEvent(PointerEventData event, LayoutContext layoutContext);
}
