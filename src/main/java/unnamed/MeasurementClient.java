/*
 * Binder client for the measurement service. It supplies the service descriptor, the start action
 * and a fixed service version, and turns a connected IBinder into a callable interface, while
 * ConnectionClient handles the connection itself.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementClient extends ConnectionClient {
    @Override
    public final IInterface createInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the local object and
        // it is used directly; otherwise calls go through a MeasurementServiceProxy. A null binder
        // yields null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementServiceInterface) {
            return (MeasurementServiceInterface) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final int getServiceVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, int i, ConnectionListener connectionListener, ConnectionFailedListener connectionFailedListener, String str) {
        super(context, looper, clientSettings, connectionCallbacks, i, connectionListener, connectionFailedListener, str);
    }
}
