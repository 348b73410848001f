// Stands for the RuStore Pay SDK (internal part): the router's dialog-shown callback; the payment service itself is not rebuilt.
package unnamed;

/** Runs once the router has shown a dialog. */
public final class RouterLambda implements kotlin.jvm.functions.Function0 {
    public final PaySheetRouter router;
    public final int kind;
    public final androidx.fragment.app.DialogFragment dialog;

    public RouterLambda(PaySheetRouter router, int kind, androidx.fragment.app.DialogFragment dialog) {
        this.router = router;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
