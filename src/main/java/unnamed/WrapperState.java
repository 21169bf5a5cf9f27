/*
 * StateContainer holding one mutable ContainedState reference.
 */
package unnamed;

public final class WrapperState implements StateContainer {
    public ContainedState state;
}
