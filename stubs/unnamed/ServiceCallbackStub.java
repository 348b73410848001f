// Stands for a play-services internal binder callback stub (obfuscated in the library).
package unnamed;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The binder a Google Play services call answers on; it completes the caller's task. */
public final class ServiceCallbackStub extends Binder {
    public final TaskCompletionSource callback;

    public ServiceCallbackStub(TaskCompletionSource callback) {
        this.callback = callback;
    }
}
