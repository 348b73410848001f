// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import javax.net.ssl.HttpsURLConnection;

/** Reads a payment API answer from a connection. */
public final class ResponseReader {
    private ResponseReader() {
    }

    /** Reads the whole answer (the error stream for 400 and above); the payment API's fields are not rebuilt, so the result holds none. */
    public static PaymentResult read(HttpsURLConnection connection, ResponseParser parser) throws java.io.IOException {
        ViewCompatUtils.readResponse(connection, parser);
        return new PaymentResult();
    }
}
