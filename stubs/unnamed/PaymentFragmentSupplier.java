// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment methods screen's view model producers: kind 0 gives the fragment, any other kind the factory. */
public final class PaymentFragmentSupplier extends LambdaBase implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public final int kind;

    public PaymentFragmentSupplier(androidx.fragment.app.Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return fragment;
        }
        return new androidx.lifecycle.ViewModelProvider.NewInstanceFactory();
    }
}
