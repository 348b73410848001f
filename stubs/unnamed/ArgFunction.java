// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A screen's view model producers: kind 5 gives the owner itself, kind 6 the store of the owner its argument produces. */
public final class ArgFunction extends LambdaBase implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ArgFunction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            return ((androidx.lifecycle.ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) target).invoke()).getViewModelStore();
        }
        return target;
    }
}
