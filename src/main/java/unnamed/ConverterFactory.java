/*
 * Base for factories that produce a Transform for a Type, with an annotation-aware variant that
 * also receives the Retrofit instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public abstract class ConverterFactory {
    /**
     * Returns null by default; subclasses override it for the types they handle.
     */
    public Transform createConverter(Type type) { return null; }

    public abstract Transform createAnnotatedConverter(Type annotatedType, Annotation[] annotations, Retrofit retrofit2);

}
