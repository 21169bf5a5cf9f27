package unnamed;

import kotlin.text.CharsKt;

/**
 * Mutable int box starting at 0; toString prints the element followed by "@" and the identity hash
 * code in hex.
 */
public final class IntRef {

    public int element = 0;

    @Override
    public final String toString() {
        int i = element;
        int hashCode = hashCode();
        CharsKt.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        return "IntRef(element = " + i + ")@" + hex;
    }
}
