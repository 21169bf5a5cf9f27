/*
 * Runtime-retained annotation with one required name and an optional list of alternate names.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {
    String[] alternate() default {};

    String value();
}
