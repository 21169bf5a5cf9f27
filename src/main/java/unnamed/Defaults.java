/*
 * Holds b60.a as an implicitly public static final constant.
 */
package unnamed;

public interface Defaults {

    b60 defaults = b60.a;

}
