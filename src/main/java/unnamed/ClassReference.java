/*
 * Kotlin class-based declaration container that wraps a Java Class without Kotlin reflection.
 * getMembers always throws KotlinReflectionNotSupportedError. equals, hashCode and toString
 * delegate to classRef, which therefore must be set before they are called.
 */
package unnamed;

public final class ClassReference implements kotlin.jvm.internal.ClassBasedDeclarationContainer {
    public Class classRef;

    @Override
    public final Class getJClass() {
        return this.classRef;
    }

    @Override
    public final java.util.Collection getMembers() {
        throw new kotlin.jvm.KotlinReflectionNotSupportedError();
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
