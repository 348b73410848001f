/*
 * Decides how a WebView SSL error is handled. The load proceeds only when the sole error is an
 * untrusted issuer and the server certificate passes PKIX validation against one known
 * certificate; otherwise it is cancelled and reported. The certificate provider supplies the
 * parser, the known certificate list, a CertificateFactory and the trust anchors, each read from
 * lazily computed fields. On cancel, the host is taken from the error URL and logged with the
 * primary error code.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SslErrorDispatcher {
    public final HttpRequest2 certificateProvider;
    public final SslErrorReporter errorReporter;

    public SslErrorDispatcher(HttpRequest2 certificateProvider, SslErrorReporter errorReporter) {
        errorReporter.getClass();
        this.certificateProvider = certificateProvider;
        this.errorReporter = errorReporter;
    }

    public final void handle(SslErrorHandler handler, SslError sslError) {
        // Only an untrusted-issuer error with no other error is accepted, and only when the
        // certificate validates against one of the known certificates.
        pinned: {
            // In SslError, codes 0, 1, 2, 4 and 5 are not-yet-valid, expired, host mismatch, date
            // invalid and generic invalid. Any of them, or a null error, goes to cancel.
            if (sslError != null && sslError.hasError(3) && !sslError.hasError(2) && !sslError.hasError(1)
                    && !sslError.hasError(0) && !sslError.hasError(4) && !sslError.hasError(5)) {
                // saveState keeps the encoded certificate under the x509-certificate key. Without
                // those bytes there is nothing to check, so the request is cancelled.
                byte[] byteArray = SslCertificate.saveState(sslError.getCertificate()).getByteArray("x509-certificate");
                if (byteArray != null) {
                    HttpRequest2 headersBuilder = this.certificateProvider;
                    try {
                        // The parser may throw checked certificate errors it does not declare.
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        X509Certificate x509Certificate = headersBuilder.parseCertificate(new ByteArrayInputStream(byteArray));
                        List trustedCertificates = (List) ((LazyValue) headersBuilder.scratch).getValue();
                        // An empty known list leaves nothing that could vouch for the certificate,
                        // so the request is cancelled.
                        if (trustedCertificates instanceof Collection && trustedCertificates.isEmpty()) {
                            break pinned;
                        }
                        Iterator iterator = trustedCertificates.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break pinned;
                            }
                            // Two-element path: the server certificate first, then the candidate
                            // known certificate as its issuer.
                            X509Certificate[] chain = {x509Certificate, (X509Certificate) iterator.next()};
                            try {
                                Object value = ((LazyValue) headersBuilder.source).getValue();
                                CertPath result = ((CertificateFactory) value).generateCertPath(kotlin.collections.ArraysKt.asList(chain));
                                PKIXParameters parameters = new PKIXParameters((Set) ((LazyValue) headersBuilder.extra).getValue());
                                // Revocation checking is off, so validation needs no CRL or OCSP
                                // lookup.
                                parameters.setRevocationEnabled(false);
                                CertPathValidator.getInstance("PKIX").validate(result, parameters);
                                // The first candidate that validates ends the search and falls
                                // through to proceed. A failed candidate only moves on to the next
                                // one, and running out of candidates cancels.
                                break;
                            } catch (GeneralSecurityException e) {
                            }
                        }
                    } catch (GeneralSecurityException e) {
                        // A certificate that cannot be parsed cancels the request.
                        break pinned;
                    }
                    handler.proceed();
                    return;
                }
            }
        }
        // getUrl gives the full URL, and only its host part goes into the report.
        String host = sslError != null ? sslError.getUrl() : null;
        String hostOrNull;
        if (host != null) {
            Object parsed;
            try {
                parsed = new URL(host).getHost();
            } catch (Throwable th) {
                // A malformed URL becomes a null host instead of aborting the cancel path.
                parsed = new kotlin.Result.Failure(th);
            }
            hostOrNull = (String) (parsed instanceof kotlin.Result.Failure ? null : parsed);
        } else {
            hostOrNull = null;
        }
        // For example, an untrusted issuer on a URL that cannot be parsed gives "primaryError=3,
        // host=null".
        IllegalStateException error = new IllegalStateException("WebView ssl error cancelled: primaryError=" + (sslError != null ? Integer.valueOf(sslError.getPrimaryError()) : null) + ", host=" + hostOrNull);
        SslErrorReporter reporter = this.errorReporter;
        reporter.getClass();
        ErrorLogger3.log(reporter.tracer, error);
        // Each path through handle ends in exactly one call: proceed, or cancel after logging.
        handler.cancel();
    }
}
