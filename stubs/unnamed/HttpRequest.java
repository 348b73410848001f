// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** A request to the SDK's server. */
public abstract class HttpRequest {
    public abstract String path();

    public abstract String method();

    public abstract Map headers();
}
