/*
 * Attribute value backed by a byte array. The text form and toString both decode the bytes through
 * ByteStrings. Equality compares contents with Arrays.equals and matches only other BytesValue3
 * instances, and encoding writes tag 26 with the raw bytes.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue3 extends AttributeValue implements TextValue {

    public byte[] bytes;

    @Override
    public final String asString() {
        return ByteStrings.decode(bytes);
    }

    @Override
    public final boolean isEqualTo(AttributeValue attributeValue) {
        if (!(attributeValue instanceof BytesValue3)) {
            return false;
        }
        return Arrays.equals(bytes, ((BytesValue3) attributeValue).bytes);
    }

    @Override
    public final int hashCode() {
        return ys.B(bytes);
    }

    @Override
    public final void encodeTo(ScaleAnimator writer, boolean flag) {
        writer.writeEncoded(26, flag, bytes);
    }

    @Override
    public final boolean isPrimitive() {
        return false;
    }

    @Override
    public final int encodedSize(boolean withTag) {
        // The size is derived from bytes.length through varintSize, so bytes must be non-null
        // here.
        return ScaleAnimator.varintSize(bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return ByteStrings.decode(bytes);
    }
}
