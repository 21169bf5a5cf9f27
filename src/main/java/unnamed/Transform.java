/*
 * Single-method function type that maps one Object to another.
 */
package unnamed;

public interface Transform {

    Object apply(Object value);

}
