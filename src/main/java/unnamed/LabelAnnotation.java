package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained label with an optional value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LabelAnnotation {

	/**
	 * Use sites may omit the value, which defaults to empty.
	 */
	String value() default "";
}
