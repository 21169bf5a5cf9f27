/*
 * A sequence node that keeps its elements in the array inherited from SequenceBase. Its encoder,
 * length calculation and bit-string, octet-string and set views are all built from that array.
 * encode writes the elements under tag value 48 through the output holder, and encodedLength
 * predicts the size of that output.
 */
package unnamed;

public final class ChunkNode extends SequenceBase {
    @Override
    public final void encode(ObjectHolder out, boolean withTag) {
        out.writeElements(withTag, 48, this.elements);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // The fixed overhead is 3 without the tag and 4 with it, and each element adds its own
        // length; for example, two 5-byte elements with withTag true give 4 + 5 + 5 = 14.
        int length = withTag ? 4 : 3;
        for (int index = 0; index < this.elements.length; index++) {
            // Each element is measured through toPrimitive() with its own tag always counted,
            // whatever withTag is for the outer node.
            length += this.elements[index].toPrimitive().encodedLength(true);
        }
        return length;
    }

    @Override
    public final BitStringObject toBitString() {
        return new IndefiniteBitString(bitStringParts());
    }

    @Override
    public final OctetStringObject toOctetString() {
        OctetStringObject[] parts = octetStringParts();
        // The result keeps both the joined contents and the separate parts.
        return new IndefiniteOctetString(IndefiniteOctetString.join(parts), parts);
    }

    @Override
    public final SetObject toSet() {
        return new IndefiniteSet(false, this.elements);
    }

    public ChunkNode() {
    }

    public ChunkNode(EncodableItem element) {
        super(element);
    }

    public ChunkNode(EncodingVector vector) {
        super(vector);
    }
}
