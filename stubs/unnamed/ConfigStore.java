// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Store of the payment configuration state. */
public final class ConfigStore {
    public final ConfigState state = new ConfigState();

    public static final class ConfigState {
        public final AtomicReference current = new AtomicReference();
    }
}
