/*
 * rw0 subtype carrying a list of errors; equality, hashing and text all depend on that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class ErrorReport extends rw0 {
    public ArrayList errors;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorReport) {
                ErrorReport error = (ErrorReport) obj;
                // Only errors is compared. ArrayList.equals is order-sensitive, so the same errors
                // in a different order are unequal.
                boolean base = errors.equals(error.errors);
                if (base)
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errors.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Error(");
        sb.append("errors=");
        // Renders as "Error(errors=[...])" using the list's own toString.
        sb.append(this.errors);
        sb.append(')');
        return sb.toString();
    }
}
