/*
 * Google Play services client that binds to a remote service by its descriptor and start action,
 * then turns the returned binder into a PhenotypeServiceProxy. The base GmsClient drives the
 * connection and calls these overrides. The descriptor returned here must be the same string used
 * when querying and wrapping the binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class PhenotypeServiceClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // Returns the in-process implementation when the service lives in the same process, so
        // calls skip the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (queryLocalInterface instanceof PhenotypeServiceProxy) {
            return (PhenotypeServiceProxy) queryLocalInterface;
        }
        return new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 2);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The feature list the client advertises for its API calls.
        return PhenotypeFeatures.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        // The lowest services APK version the base client accepts when connecting.
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeServiceClient(Context context, Looper looper, int i, ClientSettings settings, ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        super(context, looper, i, settings, connectedListener, failedListener);
    }
}
