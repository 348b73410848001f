// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Binds to a service of the RuStore app by its action name. */
public final class ServiceHelper {
    public final Object context;
    public final Object name;

    public ServiceHelper(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Binds the connection to the named service; when the binding can't start, failure hears of it. */
    public static void bind(ServiceHelper helper, Context context, ResultListener failure, ServiceBinder connection) {
        Intent intent = new Intent((String) helper.name).setPackage("ru.vk.store");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            failure.onError(new IllegalStateException("RuStore service is not available"));
        }
    }
}
