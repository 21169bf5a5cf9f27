/*
 * A mutable holder for two strings, with no behavior of its own.
 */
package unnamed;

public final class StringPair {
    public String first;
    public String second;
}
