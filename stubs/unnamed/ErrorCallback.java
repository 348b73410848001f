// Stands for a RuStore SDK internal lambda (several roles chosen by kind); the SDK itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 6: the lookup AppInfoProvider.fetchWithTimeout runs, the installed package info of the named package. */
public final class ErrorCallback implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public ErrorCallback(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        try {
            return ((AppInfoProvider) this.owner).loadPackageInfo(0, (String) this.arg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
