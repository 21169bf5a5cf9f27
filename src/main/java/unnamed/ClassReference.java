package unnamed;

/**
 * Equality and hash follow the wrapped Class. classRef must be set before equals, hashCode or
 * toString is called, or they throw NullPointerException.
 */
public final class ClassReference implements JavaClassHolder {
    public Class classRef;

    @Override
    public final Class getJavaClass() {
        return this.classRef;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && this.classRef.equals(((ClassReference) obj).classRef);
    }

    @Override
    public final int hashCode() {
        return this.classRef.hashCode();
    }

    @Override
    public final String toString() {
        return this.classRef.toString() + " (Kotlin reflection is not available)";
    }
}
