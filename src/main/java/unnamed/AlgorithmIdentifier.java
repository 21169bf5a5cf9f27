/*
 * Models an algorithm identifier as an object identifier plus optional parameters, read from and
 * written to a sequence of one or two elements. getInstance parses input into the two public
 * fields and toASN1Primitive encodes them back, so parsed and built instances share one shape.
 */
package unnamed;

public final class AlgorithmIdentifier extends ASN1Object {
    public ObjectIdentifier2 algorithm;
    public ASN1Encodable parameters;

    public AlgorithmIdentifier(ObjectIdentifier2 algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        // Any non-null input is coerced to a sequence and only sizes 1 and 2 are accepted, so a
        // three-element sequence reaches Check.fail and yields null.
        if (obj != null) {
            DerSequence seq = DerSequence.getInstance(obj);
            AlgorithmIdentifier result = new AlgorithmIdentifier();
            int count = seq.size();
            if (count < 1 || count > 2) {
                Check.fail("Bad sequence size: ", count);
                return null;
            }
            result.algorithm = ObjectIdentifier2.getInstance(seq.getObjectAt(0));
            if (count == 2) {
                result.parameters = seq.getObjectAt(1);
            } else {
                result.parameters = null;
            }
            return result;
        }
        return null;
    }

    @Override
    public final AttributeValue toASN1Primitive() {
        EncodingVector v = new EncodingVector(2);
        v.add(algorithm);
        // Null parameters are left out rather than encoded, so an identifier with no parameters
        // becomes a one-element sequence.
        ASN1Encodable params = parameters;
        if (params != null) {
            v.add(params);
        }
        EncodedSequence result = new EncodedSequence(v, 0);
        result.length = -1;
        return result;
    }

    public AlgorithmIdentifier(ObjectIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier() {
    }
}
