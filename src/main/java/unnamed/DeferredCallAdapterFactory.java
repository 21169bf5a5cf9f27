/*
 * Builds an AnimationHost adapter for return types whose raw type is ServiceCall. It returns null
 * for every other type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class DeferredCallAdapterFactory extends CallAdapterFactory {
    public Executor callbackExecutor;

    @Override
    public final ku createCallAdapter(Type returnType, Annotation[] annotations) {
        Class<?> rawType = AnimationSpecs2.getRawType(returnType);
        if (rawType != ServiceCall.class) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // The upper bound of the first type argument becomes the response type. The callback
            // executor is left out when the NoCallbackExecutor annotation is present.
            Type responseType = AnimationSpecs2.getParameterUpperBound(0, (ParameterizedType) returnType);
            Executor executor = AnimationSpecs2.isAnnotationPresent(annotations, NoCallbackExecutor.class) ? null : this.callbackExecutor;
            AnimationHost adapter = new AnimationHost(8);
            adapter.responseType = responseType;
            adapter.executor = executor;
            // The fence keeps the two field stores ordered before the adapter reference is handed
            // out.
            VarHandle.storeStoreFence();
            return adapter;
        } else {
            // A raw ServiceCall with no type argument logs an argument error and yields null.
            Logger2.argumentError("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
            return null;
        }
    }
}
