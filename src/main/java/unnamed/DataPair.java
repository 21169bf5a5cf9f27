/*
 * Holds a mutable pair made of a primary value and a secondary value.
 */
package unnamed;

public final class DataPair {

   public PrimaryValue primary;

   public SecondaryValue secondary;
}
