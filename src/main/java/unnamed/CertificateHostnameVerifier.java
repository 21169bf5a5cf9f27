/*
 * Decides whether a TLS peer's certificate covers the requested host name, looking only at X.509
 * subject alternative names. verify lets only ASCII names through and hands the first peer
 * certificate to matchesCertificate. For literal addresses that method compares IP-address entries
 * (type 7) in canonical form; for other names it uses DNS entries (type 2), matched
 * case-insensitively and allowing a single leftmost wildcard. getSubjectAltNames extracts the
 * string values of one entry type, and isAscii decides both the verify gate and when lowercasing
 * applies. A failure reading the session or the extension yields false or an empty list, never a
 * match.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /**
     * Collects the value of every subject alternative name entry whose type tag equals type. A
     * parse error or an absent extension gives an empty list rather than an exception.
     */
    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        Collection<List<?>> subjectAlternativeNames;
        try {
            subjectAlternativeNames = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException unused) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        if (subjectAlternativeNames == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (List<?> list : subjectAlternativeNames) {
            // Each entry is a list of [type, value]. Entries that are null, shorter than two, of
            // another type or with a null value are skipped.
            if (list != null && list.size() >= 2 && ObjectUtils.areEqual(list.get(0), Integer.valueOf(type))) {
                Object obj = list.get(1);
                if (obj != null) {
                    arrayList.add((String) obj);
                }
            }
        }
        return arrayList;
    }

    // True when the UTF-8 length equals the char count, i.e. the text is plain ASCII.
    public static boolean isAscii(String str) {
        int length = str.length();
        int endIndex = str.length();
        if (endIndex >= 0) {
            if (endIndex > str.length()) {
                String message = new StringBuilder("endIndex > string.length: ").append(endIndex).append(" > ").append(str.length()).toString();
                throw new IllegalArgumentException(message.toString());
            }
            long byteCount = 0L;
            int i = 0;
            // Counts UTF-8 bytes char by char: one byte below U+0080, two below U+0800 and three
            // for other non-surrogates. For "héllo" the counts are 1+2+1+1+1 = 6 against 5 chars,
            // so the result is false.
            while (i < endIndex) {
                char current = str.charAt(i);
                if (current < '\u0080') {
                    byteCount += 1L;
                } else {
                    long encodedSize;
                    if (current < '\u0800') {
                        encodedSize = 2L;
                    } else {
                        // A high surrogate followed by a low one is a pair worth four bytes and
                        // consumes both chars. Any other surrogate, including a high one at the
                        // end of the string, counts as one byte.
                        if (current >= '\ud800' && current <= '\udfff') {
                            int next = i + 1;
                            char low;
                            if (next < endIndex) {
                                low = str.charAt(next);
                            } else {
                                low = '\0';
                            }
                            if (current <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                                byteCount += 4L;
                                i += 2;
                                continue;
                            }
                            byteCount += 1L;
                            i = next;
                            continue;
                        }
                        encodedSize = 3L;
                    }
                    byteCount += encodedSize;
                }
                i++;
            }
            return length == (int) byteCount;
        }
        throw new IllegalArgumentException("endIndex < beginIndex: " + endIndex + " < 0");
    }

    /**
     * str must be non-null. The certificate is matched only through its alternative names, so a
     * certificate with none of the needed type never matches.
     */
    public static boolean matchesCertificate(String str, X509Certificate certificate) {
        List subjectAltNames;
        str.getClass();
        if (okhttp3.internal.Util.canParseAsIpAddress(str)) {
            String canonicalHost = okhttp3.internal.HostnamesKt.toCanonicalHost(str);
            // Type 7 is the iPAddress form of a subject alternative name. Both sides go through
            // toCanonicalHost, so different spellings of the same address compare equal.
            subjectAltNames = getSubjectAltNames(certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator it = subjectAltNames.iterator();
            while (it.hasNext()) {
                if (ObjectUtils.areEqual(canonicalHost, okhttp3.internal.HostnamesKt.toCanonicalHost((String) it.next()))) {
                    return true;
                }
            }
        } else {
            // Only ASCII host names are lowercased, using the US locale so no locale-specific case
            // rules apply; non-ASCII names are compared as given.
            if (isAscii(str)) {
                Locale locale = Locale.US;
                locale.getClass();
                str = str.toLowerCase(locale);
                str.getClass();
            }
            // Type 2 is the dNSName form; each listed name is tried in order until one matches.
            subjectAltNames = getSubjectAltNames(certificate, 2);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator it2 = subjectAltNames.iterator();
            while (it2.hasNext()) {
                String pattern = (String) it2.next();
                boolean matches = false;
                // Host and pattern are both rejected when empty, when starting with a dot or when
                // ending in two dots. A rejected pair just leaves matches false, and the loop
                // tries the next name.
                if (str.length() != 0 && !str.startsWith(".") && !kotlin.text.StringsKt.endsWith(str, "..", false)
                        && pattern != null && pattern.length() != 0 && !pattern.startsWith(".")
                        && !kotlin.text.StringsKt.endsWith(pattern, "..", false)) {
                    String host;
                    // Both sides are made absolute with a trailing dot, so "example.com" and
                    // "example.com." compare the same.
                    if (!kotlin.text.StringsKt.endsWith(str, ".", false)) {
                        host = str.concat(".");
                    } else {
                        host = str;
                    }
                    if (!kotlin.text.StringsKt.endsWith(pattern, ".", false)) {
                        pattern = pattern.concat(".");
                    }
                    if (isAscii(pattern)) {
                        Locale locale = Locale.US;
                        locale.getClass();
                        pattern = pattern.toLowerCase(locale);
                        pattern.getClass();
                    }
                    if (!kotlin.text.StringsKt.contains(pattern, "*", false)) {
                        matches = host.equals(pattern);
                    } else if (pattern.startsWith("*.") && kotlin.text.StringsKt.indexOf(pattern, '*', 1, false) == -1
                            && host.length() >= pattern.length() && !"*.".equals(pattern)) {
                        // A wildcard stands for exactly one leftmost label
                        String suffix = pattern.substring(1);
                        if (kotlin.text.StringsKt.endsWith(host, suffix, false)) {
                            // prefixLength is the part the '*' must cover, and that part must hold
                            // no dot. For host "a.example.com." and pattern "*.example.com.", the
                            // suffix ".example.com." is 13 long and leaves prefix "a" with no dot,
                            // so it matches. "b.a.example.com." leaves "b.a", whose dot fails it.
                            int prefixLength = host.length() - suffix.length();
                            if (prefixLength <= 0) {
                                matches = true;
                            } else if (kotlin.text.StringsKt.lastIndexOf(host, '.', prefixLength - 1, false) == -1) {
                                matches = true;
                            }
                        }
                    }
                }
                if (matches) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Non-ASCII host names are refused outright. The first peer certificate is the one checked,
     * and an SSLException from the session, such as an unverified peer, returns false.
     */
    @Override
    public final boolean verify(String str, SSLSession sslSession) {
        str.getClass();
        sslSession.getClass();
        if (isAscii(str)) {
            try {
                Certificate certificate = sslSession.getPeerCertificates()[0];
                certificate.getClass();
                return matchesCertificate(str, (X509Certificate) certificate);
            } catch (SSLException unused) {
            }
        }
        return false;
    }
}
