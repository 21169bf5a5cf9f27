/*
 * Represents a two-element ASN.1 sequence whose first element is an object identifier and whose
 * second is any encodable value. `from` converts a generic encodable into this pair by parsing it
 * as a DER sequence. `toASN1Primitive` turns the pair back into an encoded sequence of the same
 * two elements in the same order.
 */
package unnamed;

public final class AsnPairSequence extends AsnBase {
    public ObjectIdentifier2 first;
    public AsnEncodable second;

    /**
     * Returns the argument itself when it is already a pair. Otherwise it parses the argument and
     * takes element 0 as the identifier and element 1 as the value. Null input is logged and
     * yields null. A first element that is not an `ObjectIdentifier2` fails with a
     * ClassCastException from the cast.
     */
    public static AsnPairSequence from(AsnEncodable asnEncodable) {
        if (asnEncodable instanceof AsnPairSequence) {
            return (AsnPairSequence) asnEncodable;
        }
        if (asnEncodable != null) {
            DerSequence derSequence = DerSequence.parse(asnEncodable);
            AsnPairSequence asnPairSequence = new AsnPairSequence();
            asnPairSequence.first = (ObjectIdentifier2) derSequence.getObjectAt(0);
            asnPairSequence.second = derSequence.getObjectAt(1);
            return asnPairSequence;
        }
        Logger2.log("null value in getInstance()");
        return null;
    }

    @Override
    public final AsnPrimitive toASN1Primitive() {
        // Element order matters: `first` then `second`, matching the indices that `from` reads
        // back.
        EncodingVector encodingVector = new EncodingVector(2);
        encodingVector.add(this.first);
        encodingVector.add(this.second);
        EncodedSequence encodedSequence = new EncodedSequence(encodingVector, 0);
        encodedSequence.length = -1;
        return encodedSequence;
    }
}
