// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Accepts a host only when the default verifier does for the request's own host. */
public final class HostnameVerifierImpl implements HostnameVerifier {
    public final URL url;
    public final int kind;

    public HostnameVerifierImpl(URL url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(url.getHost(), session);
    }
}
