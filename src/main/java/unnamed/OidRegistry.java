/*
 * Builds ASN1ObjectIdentifier constants once, when the interface's fields are first initialized.
 * Each constructor parses its dotted string and throws IllegalArgumentException if it is
 * malformed. Only the returned identifiers are stored in the fields.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidRegistry {
    ASN1ObjectIdentifier qualificationCaNameOid = createQualificationCaNameOid();

    static ASN1ObjectIdentifier createQualificationCaNameOid() {
        new ASN1ObjectIdentifier("1.2.410.200004.1.4");
        new ASN1ObjectIdentifier("1.2.410.200004.1.7");
        new ASN1ObjectIdentifier("1.2.410.200004.1.15");
        return new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }

    boolean initialized = createRemainingOids();

    static boolean createRemainingOids() {
        new ASN1ObjectIdentifier("1.2.840.113549.1.9.16.0.24");
        return true;
    }
}
