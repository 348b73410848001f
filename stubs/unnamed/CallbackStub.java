// Stands for play-services-phenotype's internal binder callback (IPhenotypeCallbacks.Stub), not served by any registry.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The callback binder handed to the phenotype service; its answer completes the task. */
public final class CallbackStub extends Binder implements IInterface {
    public final TaskCompletionSource result;

    /**
     * Unlike a generated AIDL stub, no onTransact decodes answers into result.
     */
    public CallbackStub(TaskCompletionSource result) {
        this.result = result;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
