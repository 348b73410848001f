// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The selected payment method. */
public final class ProviderSelection {
    public Provider provider;
    public final MutableLiveData providerLiveData = new MutableLiveData();
}
