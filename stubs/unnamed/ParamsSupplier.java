// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** Supplies the common analytics parameters. */
public interface ParamsSupplier {
    Map get();
}
