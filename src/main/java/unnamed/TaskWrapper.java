/*
 * Implements many callback interfaces and routes each of them to one delegate object, whose type
 * depends on the constructor used. Each interface method casts delegate to the type it needs, so a
 * method works only on an instance built with a matching delegate. Several methods just forward:
 * network responses, connection failures, executor tasks. Others do work of their own: sending
 * bytes over a binder, chaining futures, retrying an app set ID fetch, wrapping a provider in
 * Lazy, and picking between two message info factories.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskWrapper
        implements NetworkCallback, RemoteCall, MessageInfoFactory, AsyncCallable, OnConnectionFailedListener, Provider, Continuation, OnSuccessListener, Executor {

    /**
     * Set by each constructor (0, 3, 6 or the value passed in; fromString passes 5). Of the shown
     * methods, only call() reads it, to choose the Callable path for 8.
     */
    public final int kind;

    /**
     * Each interface method casts this to its own expected type, so calling a method that does not
     * match the delegate throws ClassCastException.
     */
    public final Object delegate;

    public TaskWrapper(PayTaskRunner source) {
            kind = 0;

        // getClass() acts as a null check: a null source throws NullPointerException before it is
        // stored.
        source.getClass();

        delegate = source;
    }

    public static TaskWrapper fromString(String s) {
        // Only a one-character string is looked up by its char. Null, empty and longer strings all
        // map to UNINITIALIZED, so both "" and "ab" give UNINITIALIZED.
        MeasurementConsent result = TextUtils.isEmpty(s) || s.length() > 1 ? MeasurementConsent.UNINITIALIZED : MeasurementConsent.fromCode(s.charAt(0));
        return new TaskWrapper(5, result);
    }

    @Override
    public void onResponse(String s, int i, Throwable v, byte[] body, Map m) {
        ((NetworkCallback) delegate).onResponse(s, i, v, body, m);
    }

    @Override
    public void accept(Object o, Object o2) throws RemoteException {
        var callback = (TaskCompletionSource) o2;
        var client = (BaseGmsClient) o;
        int requestCode = 31;
        var request = new ServiceCallbackStub(callback);
        BinderProxy service = (BinderProxy) client.getService();
        byte[] bytes = (byte[]) delegate;
        Parcel parcel = service.obtainData();
        // The write order sets the parcel layout: the binder comes first, then the byte array.
        parcel.writeStrongBinder(request);
        parcel.writeByteArray(bytes);
        service.transact(parcel, requestCode).recycle();
    }

    @Override
    public ListenableFuture call() {
            // Kind 8 runs the delegate Callable on a shared executor. Every other kind treats the
            // delegate as a ChainedFuture and chains on its future.
            if (kind != 8) {
                var source = (ChainedFuture) delegate;
                AsyncFunction rz = source.step;
                Executor executor = source.executor;
                // transformAsync runs step on the input's result using the given executor.
                // nonCancellationPropagating means that cancelling the returned future does not
                // cancel that chain.
                var task = Futures.transformAsync(source.input, rz, executor);
                return Futures.nonCancellationPropagating(task);
            } else {
                var callable = (Callable) delegate;
                // directExecutor runs the task on the calling thread, so the callable has finished
                // before call() returns the future.
                var task = ListenableFutureTask.create(callable);
                MoreExecutors.directExecutor().execute(task);
                return task;
            }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((OnConnectionFailedListener) delegate).onConnectionFailed(result);
    }

    @Override
    public Object get() {
        // Each call builds a new Lazy around the provider, so separate calls do not share one
        // cached value.
        var u = (Provider) delegate;
        return new Lazy(u);
    }

    @Override
    public Object then(Task task) {
        var c = (AppSetIdClient) delegate;
        if (!task.isSuccessful()) {
            var t2 = task;
            if (!t2.isCanceled()) {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        int statusCodeInt = apiException.getStatusCode();
                        switch (statusCodeInt) {
                            case 43000:
                                return Tasks.forException(new Exception(
                                        "Failed to get app set ID due to an internal error. Please try again later."
                                ));
                            case 43001:
                            case 43002:
                            case 43003:
                            case 17:
                                    AppSetIdClient waitTarget = c;
                                    // Throws NullPointerException if the client is null, before a
                                    // fetch is scheduled.
                                    waitTarget.getClass();
                                    TaskCompletionSource c2 = new TaskCompletionSource();

                                    // The fetch runs on the client's executor and is handed c2, so
                                    // the returned task completes with whatever result c2 is
                                    // given.
                                    waitTarget.executor.execute(
                                            () -> waitTarget.fetch(c2)
                                    );

                                    return c2.getTask();

                            case 15:
                                return Tasks.forException(new Exception(
                                        "The operation to get app set ID timed out. Please try again later."
                                ));

                            default:
                                return task;
                        }
                }
            }
        }
        return task;
    }

    @Override
    public boolean isSupported(Class type) {
        // The delegate must be an array of at least two factories. Only indexes 0 and 1 are
        // checked, in that order.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[]) delegate)[i];
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(Object o) {
        Void task = (Void) o;
        // The success value is ignored. LibraryAccess reads the field "zza" from the listener's
        // source and calls its no-argument method "zzc" by name.
        LibraryAccess.call(LibraryAccess.get(((TaskCancelListener) delegate).source, "zza"), "zzc", new Class<?>[0]);
    }

    @Override
    public MessageInfo messageInfoFor(Class clazz) {
        // The first factory that supports the class wins, so index 0 takes precedence when both
        // factories support it.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = ((MessageInfoFactory[]) delegate)[i];
            if (factory.isSupported(clazz)) {
                return factory.messageInfoFor(clazz);
            }
        }
        // Reached only when neither of the two factories supports clazz.
        String className = clazz.getName();
        // If neither factory handles the type, this throws, as protobuf does.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(className));
    }

    /**
     * General constructor for any kind, e.g. fromString passes 5 with a MeasurementConsent.
     */
    public TaskWrapper(int kind, Object delegate) {
        this.kind = kind;

        this.delegate = delegate;
    }

    public TaskWrapper(WorkerSettings workerSettings, TaskCancelListener callbackHolder) {
            kind = 3;

        delegate = callbackHolder;

        Objects.requireNonNull(workerSettings);
    }

    public TaskWrapper(ServiceCallbackStub request, byte[] bytes) {
            kind = 6;

        // The bytes become the delegate that accept() writes into the parcel.
        delegate = bytes;
    }

    /** Kind 0 hands the runnable to the pay SDK's task runner it wraps. */
    @Override
    public void execute(Runnable runnable) {
        ((PayTaskRunner) delegate).execute(runnable);
    }
}
