/*
 * Subclass of z52 passing builder and children to its super constructor.
 */
package unnamed;

public final class NodeChildren extends z52 {

    public NodeChildren(v52 builder, x83[] children) {
        super(builder, children);
    }

}
