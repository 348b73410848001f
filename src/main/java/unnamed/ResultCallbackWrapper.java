/*
 * A local Binder stub for the Play services status callback. The remote side sends transaction 1
 * with an optional Status, and that Status settles the TaskCompletionSource given at construction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The status callback handed to a remote service: its answer completes the task or fails it. */
public final class ResultCallbackWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    public final TaskCompletionSource task;

    public ResultCallbackWrapper(TaskCompletionSource task) {
        this.task = task;
        // Registering the descriptor lets queryLocalInterface hand this object back to callers in
        // the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code goes to Binder's default handling.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The leading int flags whether a Status follows; 0 passes null on.
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        TaskUtil.setResultOrApiException(status, this.task);
        return true;
    }
}
