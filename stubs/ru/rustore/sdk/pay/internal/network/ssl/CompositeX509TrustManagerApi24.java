// Stands for the RuStore Pay SDK's composite trust manager; the payment service itself is not rebuilt.
package ru.rustore.sdk.pay.internal.network.ssl;

import java.util.List;

public class CompositeX509TrustManagerApi24 {
    public CompositeX509TrustManagerApi24(List trustManagers) {
    }
}
