// Stands for firebase-messaging's internal continuations of the installation-token path: kind 1 passes the token on, kind 0 also ends the network executor.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

public final class TokenContinuation implements Continuation {
    public final HttpRequest2 rpc;
    public final ExecutorService executor;
    public final int kind;

    public TokenContinuation(HttpRequest2 rpc, ExecutorService executor, int kind) {
        this.rpc = rpc;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (this.kind == 0) {
            this.executor.shutdown();
        }
        return task;
    }
}
