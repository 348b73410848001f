// Stands for a RuStore SDK internal lambda (several roles chosen by kind); the SDK itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 6: the lookup AppInfoProvider.fetchWithTimeout runs, the installed package info of the named package. */
/** Kind 21: the error handler of the purchase status a PaymentFailureReporter loads: finishes the payment with the error. */
/** Kinds 20 and 29: a step that carries its argument on (a phone request's value, a good API answer). */
/** Kind 1: an API answer with an error status, failing the request; kind 13: a good API answer, supplied as is. */
public final class ErrorCallback implements Function0, Function1 {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public ErrorCallback(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    public ErrorCallback(Object owner, Object arg, int kind) {
        this(owner, kind, arg);
    }

    public ErrorCallback(int kind, Object owner) {
        this(owner, kind, null);
    }

    @Override
    public Object invoke(Object error) {
        if (this.kind == 20 || this.kind == 29) {
            return this.arg;
        }
        String message = ((Throwable) error).getLocalizedMessage();
        ((PaymentFailureReporter) this.owner).finishWithError(message != null ? message : "Error occurred during payment by mobile phone account");
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (this.kind == 1) {
            throw new IllegalStateException("Request failed with status " + ((ApiResponse) this.arg).statusCode);
        }
        if (this.kind == 13) {
            return this.arg;
        }
        try {
            return ((AppInfoProvider) this.owner).loadPackageInfo(0, (String) this.arg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
