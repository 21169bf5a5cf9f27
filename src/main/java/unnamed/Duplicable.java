/*
 * Single-method contract: copy() returns another Duplicable, and each implementer decides how much
 * is duplicated.
 */
package unnamed;

public interface Duplicable {
    Duplicable copy();
}
