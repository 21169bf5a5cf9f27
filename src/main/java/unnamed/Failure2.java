/*
 * Serializable holder for a Throwable: equals compares the held exceptions through
 * ObjectUtils.areEqual, and hashCode and toString both come from that exception.
 */
package unnamed;

import java.io.Serializable;

public final class Failure2 implements Serializable {
    public  Throwable exception;
    @Override
    public final boolean equals(Object other) {
        if (other instanceof Failure2) {
            return ObjectUtils.areEqual(this.exception, ((Failure2) other).exception);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
