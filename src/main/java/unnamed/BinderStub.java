/*
 * Abstract Binder base that also implements PaymentInfoProvider; DEFAULT_FLAGS is zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements PaymentInfoProvider {
    public static final int DEFAULT_FLAGS;
    static {
        DEFAULT_FLAGS = 0;
    }
}
