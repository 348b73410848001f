// Stands for firebase-messaging's Google API client (a GoogleApi of its messaging Api), built and held only.
package unnamed;

import android.content.Context;

public final class ApiClient {
    public static final Object API = new Object();

    public final Context context;
    public final Object api;
    public final Object options;
    public final Object settings;

    public ApiClient(Context context, Object api, Object options, Object settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
