/*
 * Wraps a callback so it can be invoked through OneArgFunction with one untyped argument. Kinds 0
 * and 1 behave alike: the argument must be a non-null Throwable, it is passed to the wrapped
 * one-argument callback, and VoidResult.INSTANCE is returned. The ResultSupplier constructor sets
 * kind 2, where the argument must be a non-null TriggerEvent. In that kind, the supplier's Task3
 * is returned with InstallError.DEFAULT_ERROR attached through TaskUtils.
 */
package unnamed;

public final class ThrowableCallbackAdapter extends LambdaBase implements OneArgFunction {
    public final int kind;
    public final LambdaBase delegate;

    public ThrowableCallbackAdapter(OneArgFunction callback, int kind) {
        super(1);
        this.kind = kind;
        switch (kind) {
            // Both branches store the same reference. callback must also be a LambdaBase, or the
            // cast throws ClassCastException.
            case 1 -> delegate = (LambdaBase) callback;
            default -> delegate = (LambdaBase) callback;
        }
    }

    @Override
    public Object invoke(Object p1) {
        int i = kind;
        VoidResult unit = VoidResult.INSTANCE;
        LambdaBase lambdaBase = delegate;
        switch (i) {
            case 0 -> {
                Throwable th = (Throwable) p1;
                th.getClass();
                ((OneArgFunction) lambdaBase).invoke(th);
                return unit;
            }
            case 1 -> {
                Throwable th = (Throwable) p1;
                th.getClass();
                ((OneArgFunction) lambdaBase).invoke(th);
                return unit;
            }
            default -> {
                ((TriggerEvent) p1).getClass();
                return TaskUtils.attachError(((Task3) ((ResultSupplier) lambdaBase).invoke()),
                        InstallError.DEFAULT_ERROR);
            }
        }
    }

    public ThrowableCallbackAdapter(ResultSupplier supplier) {
        super(1);
        this.kind = 2;
        this.delegate = (LambdaBase) supplier;
    }
}
