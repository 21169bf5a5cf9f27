/*
 * Creates one shared SignatureCertificateHolder when the class loads and wires its target and
 * delegate before publishing it.
 */
package unnamed;

public abstract class SharedRegistry {
    public static final SignatureCertificateHolder sharedCache;

    static {
        SignatureCertificateHolder cache = new SignatureCertificateHolder(9, false);
        cache.target = new FontCompatHelper(10);
        cache.delegate = new SizedBuffer(16);
        // The field is assigned only after both links are set, and static initialization finishes
        // before other classes can read it.
        sharedCache = cache;
        new SizedBuffer(16);
        long[] longs = LongArrays.DEFAULT;
        new MarkerObject();
    }
}
