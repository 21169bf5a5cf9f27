package unnamed;

import java.lang.invoke.VarHandle;

public final class LazyNumberAdapter extends TypeAdapter {
    public static final TypeAdapterFactoryImpl FACTORY;

    static {
        // The fences make sure the adapter, and then the factory holding it, are fully built
        // before FACTORY is published.
        LazyNumberAdapter lazyNumberAdapter = new LazyNumberAdapter();
        VarHandle.storeStoreFence();
        TypeAdapterFactoryImpl typeAdapterFactoryImpl = new TypeAdapterFactoryImpl(0);
        typeAdapterFactoryImpl.adapter = lazyNumberAdapter;
        VarHandle.storeStoreFence();
        FACTORY = typeAdapterFactoryImpl;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        int iPeek = jsonReader.peek();
        int iTokenKind = Errors.tokenKind(iPeek);
        // Kinds 5 and 6 are read as text. Kind 8 consumes a null and returns null. Anything else
        // throws with the token name and path.
        if (iTokenKind != 5 && iTokenKind != 6) {
            if (iTokenKind != 8) {
                throw new JsonSyntaxException("Expecting number, got: " + Errors.tokenName(iPeek) + "; at path " + jsonReader.getPath(false));
            }
            jsonReader.nextNull();
            return null;
        }
        // The text is kept unparsed inside LazyNumber.
        return new LazyNumber(jsonReader.nextString());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        // obj must be a Number, or the cast throws.
        jsonWriter.writeNumber((Number) obj);
    }
}
