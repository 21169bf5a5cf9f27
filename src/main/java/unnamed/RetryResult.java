/*
 * Retry outcome for work: every instance equals every other, hashes to the hash of the class name
 * and prints as Retry.
 */
package unnamed;

public final class RetryResult extends WorkResult {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance is never equal to this one.
        if (obj == null || RetryResult.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
