// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Map;

/** Sources of the analytics parameters of a payment. */
public interface ParamsSource {
    Map commonParams();

    Map sessionParams();

    Map authParams();
}
