// Stands for the RuStore payment-info provider AIDL interface (ru.vk.store.provider.RuStorePaymentInfoProvider).
package unnamed;

import android.os.IInterface;

public interface PaymentInfoProvider extends IInterface {
}
