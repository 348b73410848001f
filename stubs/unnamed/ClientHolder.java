// Stands for the tracer SDK's holder of its lazily made HTTP client.
package unnamed;

import kotlin.Lazy;

public final class ClientHolder {
    public final Lazy client;

    public ClientHolder(Lazy client) {
        this.client = client;
    }
}
