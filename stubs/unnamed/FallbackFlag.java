// Stands for the RuStore Pay SDK (internal part: its dependency graph); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once a call had to go to the fallback host. */
public class FallbackFlag {
    public final AtomicBoolean enabled = new AtomicBoolean();
}
