/*
 * Holds a byte array as an attribute value and renders it as text. The text is a "#1C" prefix,
 * then a hex length header, then two uppercase hex digits per byte. Binary output is delegated to
 * ScaleAnimator, and sameValueAs compares array contents rather than references.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue2 extends AttributeValue implements EncodableValue {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public byte[] bytes;

    /**
     * Bytes arrive sign-extended, but masking after the unsigned shift keeps each nibble in 0..15,
     * so -126 (0x82) prints as "82".
     */
    public static void appendHexByte(StringBuffer sb, int b) {
        sb.append(HEX_DIGITS[(b >>> 4) & 0xf]);
        sb.append(HEX_DIGITS[b & 0xf]);
    }

    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public final String encodeValue() {
        int l = bytes.length;
        StringBuffer sb = new StringBuffer(3 + 2 * l + 2 * ScaleAnimator.lengthOfLength(l));

        sb.append("#1C");

        if (l < 128) {
            appendHexByte(sb, l);
        } else { // write as > 127
            byte[] lb = new byte[5];
            int len = 0, l0 = l;
            do {
                lb[4 - len++] = (byte) l0;
                l0 = l0 >>> 8;
            } while (l0 != 0);

            lb[4 - len] = (byte) (0x80 | len);

            for (int i = 4 - len; i < 5; i++)
                appendHexByte(sb, lb[i]);
        }

        for (int i = 0; i < l; i++)
            appendHexByte(sb, bytes[i]);

        return sb.toString();
    }

    @Override
    public final int encodedLength(boolean explicit) {
        return ScaleAnimator.encodedLength(bytes.length, explicit);
    }

    @Override
    public final void writeTo(ScaleAnimator w, boolean explicit) {
        w.writeEncoded(28, explicit, bytes);
    }

    @Override
    public final String toString() {
        return encodeValue();
    }

    @Override
    public final boolean sameValueAs(AttributeValue v) {
        if (!(v instanceof BytesValue2))
            return false;

        BytesValue2 o = (BytesValue2) v;
        return Arrays.equals(bytes, o.bytes);
    }

    @Override
    public final int hashCode() {
        return ys.B(bytes);
    }
}
