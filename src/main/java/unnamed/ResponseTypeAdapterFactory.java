/*
 * Picks a converter by the type requested and returns null when it has none to offer for that
 * type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public final class ResponseTypeAdapterFactory extends ConverterFactory {
    public boolean windowApiAvailable;

    @Override
    public final Transform createConverter(Type type) {
        // Matches ValueSource2 and any subtype through the raw class of a possibly generic type.
        Class rawType = AnimationSpecs2.rawType(type);
        if (ValueSource2.class.isAssignableFrom(rawType)) {
            return Strings.REQUEST_CONVERTER;
        }
        return null;
    }

    @Override
    public final Transform createAnnotatedConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponsePayload.class) {
            // The RuntimeAnnotation marker selects the annotated variant of the body converter.
            if (AnimationSpecs2.hasAnnotation(annotations, RuntimeAnnotation.class)) {
                return Strings.ANNOTATED_BODY_CONVERTER;
            }
            return Strings.BODY_CONVERTER;
        }
        if (type == Void.class) {
            return Strings.VOID_CONVERTER;
        }
        // If the Unit class cannot be loaded, the error clears windowApiAvailable and later calls
        // skip this check.
        if (windowApiAvailable) {
            try {
                if (type == Unit.class) {
                    return Strings.UNIT_CONVERTER;
                }
            } catch (NoClassDefFoundError e) {
                windowApiAvailable = false;
            }
        }
        return null;
    }
}
