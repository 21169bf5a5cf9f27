/*
 * Holds a name and a value string in public mutable fields with no checks, so either may be null.
 */
package unnamed;

public final class ExtractedItemInfo {
    public String name;
    public String value;
}
