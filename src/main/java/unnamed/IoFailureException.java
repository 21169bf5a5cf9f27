/*
 * An IOException that only passes a message string to its superclass.
 */
package unnamed;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(String str) {
        super(str);
    }
}
