/*
 * Layout element that can also create another element from a modifier, an int and options.
 */
package unnamed;

public interface LayoutFactory extends LayoutElement {
    LayoutElement create(Modifier2 modifier2, int i, LayoutOptions layoutOptions);
}
