package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers shared by the Java code; each hands on to the Kotlin standard library.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** True for a numeric IPv4 or IPv6 address (no host name lookup). */
    public static boolean isIpLiteral(String host) {
        return android.net.InetAddresses.isNumericAddress(host);
    }

    /** A data class's toString of one field: the opening text, the field and the closing text. */
    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Last step of a data class's toString: appends the final field and the closing text. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
