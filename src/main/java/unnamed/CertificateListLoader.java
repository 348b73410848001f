/*
 * Function0 that parses encoded certificates from lists held by an HttpRequest2. It returns either
 * the parsed certificate list or a set of trust anchors built from them. Parsing is delegated to
 * the holder, one stream per entry, and happens each time invoke runs.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lazy loader for the certificate holder (HttpRequest2, type 11): kind 0 parses the known
 * certificates in its data list, kind 1 turns the certificates in its result list into trust
 * anchors. Entries are encoded certificates, as byte arrays or PEM text.
 */
public final class CertificateListLoader implements Function0 {
    private final HttpRequest2 holder;
    private final int kind;

    public CertificateListLoader(HttpRequest2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 returns the parsed list; every other kind builds anchors.
        if (kind == 0) {
            return parseAll((List) holder.data);
        }
        // LinkedHashSet keeps the anchors in the list's order.
        LinkedHashSet<TrustAnchor> anchors = new LinkedHashSet<>();
        for (X509Certificate certificate : parseAll((List) holder.result)) {
            // No name constraints are attached to the anchor (null).
            anchors.add(new TrustAnchor(certificate, null));
        }
        return anchors;
    }

    private List<X509Certificate> parseAll(List entries) {
        ArrayList<X509Certificate> certificates = new ArrayList<>();
        for (Object entry : entries) {
            // Byte arrays are used directly. Anything else is converted with toString and encoded
            // as US-ASCII, which suits PEM text.
            byte[] bytes = entry instanceof byte[] ? (byte[]) entry : entry.toString().getBytes(StandardCharsets.US_ASCII);
            certificates.add(holder.parseCertificate(new ByteArrayInputStream(bytes)));
        }
        return certificates;
    }
}
