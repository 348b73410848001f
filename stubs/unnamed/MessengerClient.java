// Stands for play-services-cloud-messaging's messenger IPC client: one per process, numbering its requests.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class MessengerClient {
    private static MessengerClient instance;

    public final Context context;
    public int nextRequestId;

    private MessengerClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient(context.getApplicationContext());
        }
        return instance;
    }

    /** The messenger binding to Google Play services is not part of this build: the request fails as unavailable. */
    public Task send(BundleRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
