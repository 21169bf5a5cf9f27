/*
 * ASN.1 GeneralizedTime variant that encodes a canonical form of its stored bytes d. Both i
 * (writing) and l (length) go through canonicalContents, so the declared length matches the bytes
 * written. o and p return the instance itself.
 */
package unnamed;

public final class CanonicalGeneralizedTime extends p {
    public CanonicalGeneralizedTime(final String s) {
        super(s);
    }

    public CanonicalGeneralizedTime(final byte[] array) {
        super(array);
    }

    @Override
    public final void i(final wd3 output, final boolean b) {
        // 24 is the ASN.1 universal tag number for GeneralizedTime.
        output.E(24, b, this.canonicalContents());
    }

    @Override
    public final int l(final boolean b) {
        // The length comes from the same canonical bytes that i writes. Using d.length would
        // disagree whenever canonicalContents pads or trims.
        return wd3.p(this.canonicalContents().length, b);
    }

    @Override
    public final z o() {
        return this;
    }

    @Override
    public final z p() {
        return this;
    }

    // Normalizes the encoded time: pads missing minutes/seconds and strips trailing fractional zeros.
    public final byte[] canonicalContents() {
        final byte[] contents = this.d;
        // Only values ending in 'Z' (byte 90) are rewritten; any other value is returned
        // unchanged.
        if (contents[contents.length - 1] == 90) {
            if (!this.v()) {
                // The trailing 'Z' is dropped and the five bytes of "0000Z" appended, a net growth
                // of four bytes. The "00Z" branch below grows by two the same way.
                final byte[] array = new byte[contents.length + 4];
                System.arraycopy(contents, 0, array, 0, contents.length - 1);
                System.arraycopy(dx2.b("0000Z"), 0, array, contents.length - 1, 5);
                return array;
            }
            if (!this.w()) {
                final byte[] array2 = new byte[contents.length + 2];
                System.arraycopy(contents, 0, array2, 0, contents.length - 1);
                System.arraycopy(dx2.b("00Z"), 0, array2, contents.length - 1, 3);
                return array2;
            }
            if (this.u()) {
                int end;
                // Scans back from the byte before 'Z' over '0' bytes (48). Example: a value ending
                // ".500Z" stops at '5' and yields ".5Z".
                for (end = contents.length - 2; end > 0 && 48 == contents[end]; --end) {}
                // If every fractional digit was zero, the scan stops on '.' (46), which is dropped
                // as well, so a ".000Z" tail becomes just "Z".
                if (contents[end] == 46) {
                    final byte[] trimmed = new byte[end + 1];
                    System.arraycopy(contents, 0, trimmed, 0, end);
                    trimmed[end] = 90;
                    return trimmed;
                }
                final byte[] trimmed = new byte[end + 2];
                end++;
                System.arraycopy(contents, 0, trimmed, 0, end);
                trimmed[end] = 90;
                return trimmed;
            }
        }
        return contents;
    }
}
