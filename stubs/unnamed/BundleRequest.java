// Stands for play-services-cloud-messaging's internal request record: id, message kind, payload bundle and answer kind.
package unnamed;

import android.os.Bundle;

public final class BundleRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int kind;

    public BundleRequest(int requestId, int what, Bundle data, int kind) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.kind = kind;
    }
}
