package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Two object identifiers under the same arc, differing only in the component before the final 0.
 */
public interface OidConstants {
    ASN1ObjectIdentifier oidFirst = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.13.0");
    ASN1ObjectIdentifier oidSecond = new ASN1ObjectIdentifier("0.4.0.127.0.15.1.1.14.0");
}
