/*
 * Adds nothing to BinderProxy: the binder, descriptor and kind go straight to its constructor.
 */
package unnamed;

import android.os.IBinder;

/** Client proxy of the remote phenotype service (com.google.android.gms.phenotype.internal.IPhenotypeService). */
public final class PhenotypeServiceProxy extends BinderProxy {
    public PhenotypeServiceProxy(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor, kind);
    }
}
