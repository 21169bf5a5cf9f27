/*
 * Builds a verified certificate chain from a presented list, starting with its first certificate.
 * Each step looks for a signer of the current certificate, first in trustStore.a by issuer
 * principal and then among the remaining presented certificates, and appends the first one whose
 * key verifies it. The chain is returned when a self-signed trusted certificate verifies itself,
 * or when no further signer exists after a trusted one was reached. Otherwise
 * SSLPeerUnverifiedException is thrown. equals and hashCode depend only on trustStore.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.security.auth.x500.X500Principal;

public final class CertificateChainBuilder extends ck3 {

    /**
     * o treats trustStore.a as a map from an issuer X500Principal to a Set of candidate signing
     * certificates.
     */
    public vp trustStore;

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateChainBuilder) && ((CertificateChainBuilder) obj).trustStore.equals(trustStore));
    }

    @Override
    public final int hashCode() {
        return trustStore.hashCode();
    }

    @Override
    public final List o(String str, List list) {
        try {
            // The input is copied so that matched certificates can be removed without touching the
            // caller's list. An empty list makes removeFirst throw NoSuchElementException.
            ArrayDeque queue = new ArrayDeque<>(list);
            List chain = new ArrayList<>();
            chain.add(queue.removeFirst());
            boolean foundTrustedCertificate = false;
            loop0:
            for (int i = 0; i < 9; i++) {
                X509Certificate toVerify = (X509Certificate) chain.get(chain.size() - 1);
                X500Principal issuerX500Principal = toVerify.getIssuerX500Principal();
                Set set = (Set) trustStore.a.get(issuerX500Principal);
                X509Certificate trustedCertificate = null;
                if (set != null) {
                    for (Object candidate : set) {
                        X509Certificate certificate = (X509Certificate) candidate;
                        try {
                            // verify throws when this candidate's key did not sign toVerify, and
                            // the next candidate is then tried.
                            toVerify.verify(certificate.getPublicKey());
                        } catch (Exception e) {
                            continue;
                        }
                        trustedCertificate = certificate;
                        break;
                    }
                }
                if (trustedCertificate == null) {
                    // Look for the signer among the remaining certificates of the presented chain
                    Iterator iterator = queue.iterator();
                    while (iterator.hasNext()) {
                        X509Certificate signingCertificate = (X509Certificate) iterator.next();
                        if (!m81.f(toVerify.getIssuerDN(), signingCertificate.getSubjectDN())) {
                            continue;
                        }
                        try {
                            toVerify.verify(signingCertificate.getPublicKey());
                        } catch (GeneralSecurityException e) {
                            continue;
                        }
                        // Removing the matched certificate keeps it from being used again for a
                        // later link.
                        iterator.remove();
                        chain.add(signingCertificate);
                        continue loop0;
                    }
                    // Neither source yielded a signer here. This fails if no trusted certificate
                    // was ever added, and otherwise returns the chain ending at the last trusted
                    // one.
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }
                    return chain;
                }
                // When the chain holds only the leaf and the leaf itself is the trusted
                // certificate, it is not appended a second time.
                if (chain.size() > 1 || !toVerify.equals(trustedCertificate)) {
                    chain.add(trustedCertificate);
                }
                // A self-signed trusted certificate ends the chain
                if (m81.f(trustedCertificate.getIssuerDN(), trustedCertificate.getSubjectDN())) {
                    try {
                        // If self-verification fails, the loop goes on to search for this
                        // certificate's own signer.
                        trustedCertificate.verify(trustedCertificate.getPublicKey());
                        return chain;
                    } catch (GeneralSecurityException e) {
                    }
                }
                // Once a trusted certificate is in the chain, a later missing signer returns the
                // chain instead of throwing.
                foundTrustedCertificate = true;
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: " + chain);
        } catch (Throwable th) {
            // rethrow lets checked exceptions such as SSLPeerUnverifiedException leave o
            // unwrapped, even though o does not declare them.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as-is. The RuntimeException
     * return type only lets callers write `throw`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
