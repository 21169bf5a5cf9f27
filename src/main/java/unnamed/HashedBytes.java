package unnamed;

import java.util.Arrays;

/**
 * A byte array wrapper with content-based equality and a precomputed hash,
 * usable as a map key.
 */
public final class HashedBytes {
    public final byte[] bytes;
    public final int hash;

    public HashedBytes(byte[] bytes) {
        // The hash is computed once and the array is stored without a copy. Mutating the array
        // later makes hashCode disagree with equals.
        this.hash = Arrays.hashCode(bytes);
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof HashedBytes) {
            byte[] otherBytes = ((HashedBytes) other).bytes;
            // Compares contents, not identity.
            return Arrays.equals(this.bytes, otherBytes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
