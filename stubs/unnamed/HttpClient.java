// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;

/** The SDK HTTP client, with its user agent. */
public final class HttpClient {
    public final Context context;
    public final String userAgent;

    public HttpClient(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
