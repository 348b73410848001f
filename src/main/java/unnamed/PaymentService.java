/*
 * Interface for a Binder-backed service that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface PaymentService extends IInterface {
}
