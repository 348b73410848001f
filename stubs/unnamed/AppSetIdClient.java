// Stands for play-services-appset's internal client (the library is not on the class path).
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;

/** Fetches the app set ID on its executor. */
public final class AppSetIdClient {
    public ExecutorService executor;

    /** No app set ID service is present here, so each attempt fails. */
    public void fetch(TaskCompletionSource result) {
        result.trySetException(new Exception("App set ID is unavailable."));
    }
}
