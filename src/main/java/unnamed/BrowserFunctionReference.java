/*
 * Kotlin property reference whose kind, fixed at construction, picks what get returns:
 * customHeaders of the BrowserTab receiver for kinds 0 and 1, otherwise the receiver's simple
 * class name. invoke just returns get, and reflection resolves through Reflection.property0.
 */
package unnamed;

public final class BrowserFunctionReference extends kotlin.jvm.internal.PropertyReference0 {
    public final int kind;

    public BrowserFunctionReference(Object obj, Class cls, String str, String str2, int i, int i2) {
        super(obj, cls, str, str2, i);
        this.kind = i2;
    }

    @Override
    protected final kotlin.reflect.KCallable computeReflected() {
        return kotlin.jvm.internal.Reflection.property0(this);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((BrowserTab) this.receiver).customHeaders;
            case 1:
                return ((BrowserTab) this.receiver).customHeaders;
            default:
                return this.receiver.getClass().getSimpleName();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
