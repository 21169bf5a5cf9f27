/*
 * Implements GenericArrayType in the Gson style: the component type is canonicalized through
 * GsonTypes once, at construction, and hashCode, toString and equality are all based on it.
 * Equality goes through GsonTypes.equals against any GenericArrayType, so an instance can equal
 * one made by another implementation.
 */
package unnamed;

import com.google.gson.internal.GsonTypes;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    @Override
    public int hashCode() {
        return componentType.hashCode();
    }

    public GenericArrayTypeImpl(Type type) {
        // A null component type throws NullPointerException here, before canonicalization.
        Objects.requireNonNull(type);
        this.componentType = GsonTypes.canonicalize(type);
    }

    @Override
    public Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Type component = getGenericComponentType();
        // For a component of String.class this gives java.lang.String[].
        return builder.append(GsonTypes.typeToString(component)).append("[]").toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GenericArrayType)) {
            return false;
        }
        return GsonTypes.equals(this, (GenericArrayType) other);
    }
}
