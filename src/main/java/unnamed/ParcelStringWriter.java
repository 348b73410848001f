package unnamed;

import android.content.Context;
import android.os.Parcel;

/**
 * kind picks the behaviour: 0 reads name from config, 1 leaves it null, 2 prints as "<name>".
 */
public final class ParcelStringWriter implements ResultHolder {
    public ParcelStringWriter(String name, int variant) {
        this.kind = variant;
        this.name = name;
    }

    public ParcelStringWriter() {
        this.kind = 1;
    }

    public ParcelStringWriter(Context context, ConfigSource source) {
        this.kind = 0;
        // A resource source is resolved to its string; otherwise the raw value is used.
        this.name = source.isResource() ? ResourceResolver.resolve(context, source.value()) : source.value();
    }

    @Override
    public void accept(Object target, Object callback) {
        TaskCallback taskCallback = (TaskCallback) callback;
        ConnectionClient service = (PhenotypeServiceClient) target;
        int apiVersion = ServiceConstants.apiVersion;
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(taskCallback);
        ParcelBinder binder = (BinderType) service.getService();
        String packageName = this.name;
        // The callback is written before the string, and the receiving side must read them in that
        // order.
        Parcel parcel = binder.obtainParcel();
        ParcelUtils.writeCallback(parcel, wrapper);
        parcel.writeString(packageName);
        // Sends the parcel as transaction code 5 on the bound service.
        binder.transact(parcel, 5);
    }
    public static volatile ServiceInstance instance;
    public static final Object lock = new Object();
    public final int kind;
    public String name;

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return StringBuilders.appendClosing(new StringBuilder("<"), this.name, '>');

            default:
                return super.toString();
            }
        }
}
