// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The pay sheet's theme. */
public final class ThemeHolder {
    public final AtomicReference current = new AtomicReference();
}
