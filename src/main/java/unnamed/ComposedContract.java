/*
 * Joins the ValueSource and ResultSink contracts without adding members.
 */
package unnamed;

public interface ComposedContract extends ValueSource, ResultSink {
}
