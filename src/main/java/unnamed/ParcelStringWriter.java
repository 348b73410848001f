/*
 * Remote call that sends one string to a bound Play services binder. accept wraps the task
 * completion source in a result callback, writes that callback and the name into a parcel from the
 * binder, and transacts it with code 5. Each of the three constructors sets kind and name
 * differently, and kind also decides how toString renders.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ParcelStringWriter implements RemoteCall {
    public ParcelStringWriter(String name, int variant) {
        this.kind = variant;
        this.name = name;
    }

    /**
     * Kind 1 with no name assigned.
     */
    public ParcelStringWriter() {
        this.kind = 1;
    }

    /**
     * Kind 0; the name is looked up through ResourceResolver when the source is a resource,
     * otherwise taken from the source's value directly.
     */
    public ParcelStringWriter(Context context, ConfigSource source) {
        this.kind = 0;
        this.name = source.isResource() ? ResourceResolver.resolve(context, source.value()) : source.value();
    }

    @Override
    public void accept(Object target, Object callback) throws RemoteException {
        TaskCompletionSource taskCallback = (TaskCompletionSource) callback;
        BaseGmsClient service = (BaseGmsClient) target;
        int apiVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(taskCallback);
        ParcelBinder binder = (ParcelBinder) service.getService();
        String packageName = this.name;
        Parcel parcel = binder.obtainParcel();
        // The callback is written before the string, so the receiving side reads them in that
        // order.
        ParcelUtils.writeCallback(parcel, wrapper);
        parcel.writeString(packageName);
        binder.transact(parcel, 5);
    }
    public static volatile ServiceInstance instance;
    public static final Object lock = new Object();
    public final int kind;
    public String name;

    @Override
    public String toString() {
        // Kind 2 builds its text from "<", the name and '>'; kinds 0 and 1 use Object's default
        // form.
        switch (kind) {
            case 2:
                return StringBuilders.appendClosing(new StringBuilder("<"), this.name, '>');

            default:
                return super.toString();
            }
        }
}
