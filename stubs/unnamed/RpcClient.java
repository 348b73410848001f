// Stands for play-services-cloud-messaging's Rpc: sends a request bundle to Google Play services.
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class RpcClient {
    public final Context context;
    public final GmsInfo gmsInfo;

    public RpcClient(Context context) {
        this.context = context;
        this.gmsInfo = new GmsInfo(context);
    }

    /** The broadcast path to Google Play services is not part of this build: the request fails as unavailable. */
    public Task sendRequest(Bundle bundle) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
