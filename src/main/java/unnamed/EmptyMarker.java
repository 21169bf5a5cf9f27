/*
 * Shared marker whose equality is by type alone, so every EmptyMarker is equal to every other and
 * hashes to its class hash.
 */
package unnamed;

public final class EmptyMarker extends AbstractMarker {

    public static final EmptyMarker INSTANCE = new EmptyMarker();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyMarker;
    }

    @Override
    public final int hashCode() {
        return EmptyMarker.class.hashCode();
    }
}
