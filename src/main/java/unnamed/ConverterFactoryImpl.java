/*
 * Builds converters backed by one shared ConverterRegistry. Both methods look up a ValueAdapter
 * for the requested type through a new TypeKey and pack the registry and that adapter into a fresh
 * object. createConverter returns a RequestConverter and createAnnotatedConverter an AnimationHost
 * of kind 17, whatever annotations or Retrofit instance it receives. converterRegistry must be set
 * before either call.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public final class ConverterFactoryImpl extends ConverterFactory {
    public ConverterRegistry converterRegistry;


    @Override
    public final Transform createConverter(Type type) {
        ConverterRegistry registry = converterRegistry;
        ValueAdapter adapter = registry.adapterFor(new TypeKey(type));
        RequestConverter requestConverter = new RequestConverter();
        requestConverter.registry = registry;
        requestConverter.adapter = adapter;
        // The store-store fence keeps the field writes ordered before the new converter is
        // returned and can be seen by another thread.
        VarHandle.storeStoreFence();
        return requestConverter;
    }

    @Override
    public final Transform createAnnotatedConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        ConverterRegistry registry = converterRegistry;
        ValueAdapter adapter = registry.adapterFor(new TypeKey(type));
        AnimationHost animationHost = new AnimationHost(17);
        animationHost.first = registry;
        animationHost.second = adapter;
        VarHandle.storeStoreFence();
        return animationHost;
    }
}
