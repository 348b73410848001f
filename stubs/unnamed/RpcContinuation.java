// Stands for play-services-cloud-messaging's internal continuation after a broadcast request: passes the answer on.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RpcContinuation implements Continuation {
    public final RpcClient rpcClient;
    public final int kind;
    public final Bundle bundle;

    public RpcContinuation(RpcClient rpcClient, int kind, Bundle bundle) {
        this.rpcClient = rpcClient;
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
