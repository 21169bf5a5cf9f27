/*
 * Gson adapter that reads JSON numbers or strings as LazilyParsedNumber and JSON null as null, and
 * writes any Number back as a JSON value. The static factory wraps a single shared instance of the
 * adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class LazyNumberAdapter extends TypeAdapter {
    public static final TypeAdapterFactoryImpl FACTORY;

    static {
        // The fences order the writes so that the adapter is stored into the factory before
        // FACTORY is published.
        LazyNumberAdapter lazyNumberAdapter = new LazyNumberAdapter();
        VarHandle.storeStoreFence();
        TypeAdapterFactoryImpl typeAdapterFactoryImpl = new TypeAdapterFactoryImpl(0);
        typeAdapterFactoryImpl.adapter = lazyNumberAdapter;
        VarHandle.storeStoreFence();
        FACTORY = typeAdapterFactoryImpl;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonToken iPeek = jsonReader.peek();
        int iTokenKind = iPeek.ordinal();
        // In Gson's JsonToken order, ordinals 5, 6 and 8 are STRING, NUMBER and NULL. Any other
        // token, such as BOOLEAN, raises JsonSyntaxException with the reader's path.
        if (iTokenKind != 5 && iTokenKind != 6) {
            if (iTokenKind != 8) {
                throw new JsonSyntaxException("Expecting number, got: " + iPeek + "; at path " + jsonReader.getPath());
            }
            jsonReader.nextNull();
            return null;
        }
        // nextString returns the token's text without converting it, so parsing is deferred until
        // the number is used.
        return new LazilyParsedNumber(jsonReader.nextString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Casts to Number, so passing a non-Number object throws ClassCastException.
        jsonWriter.value((Number) obj);
    }
}
