/*
 * Holds a byte array and exposes it as an attribute value. It gives a hex form for display,
 * equality and hashing by content, and encoding through ScaleAnimator as a value that is not
 * constructed.
 */
package unnamed;

import java.util.Arrays;

public final class OctetStringValue extends AttributeValue implements Encodable {
    public byte[] octets;

    @Override
    public final String asHexString() {
        return HexUtils.toHex(this.octets);
    }

    @Override
    public final boolean isEqualTo(AttributeValue attributeValue) {
        if (!(attributeValue instanceof OctetStringValue)) {
            return false;
        }
        OctetStringValue octetStringValue = (OctetStringValue) attributeValue;
        // Arrays.equals compares length and bytes, and treats two null arrays as equal. This keeps
        // equality consistent with the content-based hashCode.
        return Arrays.equals(this.octets, octetStringValue.octets);
    }

    @Override
    public final int hashCode() {
        return MiscUtils.hashBytes(this.octets);
    }

    @Override
    public final void encode(ScaleAnimator scaleAnimator, boolean z) {
        scaleAnimator.writeEncoded(4, z, this.octets);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // The length depends on the byte count and the same flag that encode receives.
        return ScaleAnimator.lengthOf(this.octets.length, z);
    }

    @Override
    public final String toString() {
        return HexUtils.toHex(this.octets);
    }
}
