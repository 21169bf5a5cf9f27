package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Wraps an int font style code. Equality and hash depend only on `value`.
 */
public final class FontStyle2 {
    public int value;

    public static final FontStyle2 of(int value) {
        FontStyle2 fontStyle = new FontStyle2();
        fontStyle.value = value;
        // Publishes `value` before the instance can be shared.
        VarHandle.storeStoreFence();
        return fontStyle;
    }

    @Override
    public final boolean equals(Object other) {
        int fontStyle = this.value;
        return (other instanceof FontStyle2) && fontStyle == ((FontStyle2) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String str;
        int fontStyle = this.value;
        // Only 0 and 1 have names. Any other code, for example 2 or -1, prints as "Invalid".
        if (fontStyle == 0) {
            str = "Normal";
        } else if (fontStyle == 1) {
            str = "Italic";
        } else {
            str = "Invalid";
        }
        return str;
    }
}
