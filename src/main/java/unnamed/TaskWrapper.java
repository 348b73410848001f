package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * One class implementing many callback interfaces. kind records which constructor was used, and
 * delegate holds that constructor's payload, whose type varies with kind.
 */
public final class TaskWrapper
        implements hh, me1, ch3, hn1, eb, r12, sp3, rw {

    public final int kind;

    public final Object delegate;

    public TaskWrapper(p93 source) {
            kind = 0;

        source.getClass();

        delegate = source;
    }

    public static TaskWrapper fromString(String s) {
        // Only a string of exactly one character is mapped. Empty, null or longer strings give
        // UNINITIALIZED.
        hs3 result = TextUtils.isEmpty(s) || s.length() > 1 ? hs3.UNINITIALIZED : ks3.e(s.charAt(0));
        return new TaskWrapper(5, result);
    }

    @Override
    public void a(String s, int i, Throwable v, byte[] body, Map m) {
        ((nx3) delegate).B(s, i, v, body, m);
    }

    @Override
    public void accept(Object o, Object o2) {
        var callback = (c32) o2;
        var client = (dt3) o;
        int requestCode = at3.k;
        var request = new rs3(callback);
        kb3 service = (bt3) client.l();
        byte[] bytes = ((ou3) delegate).a();
        Parcel parcel = service.H();
        ll3.c(parcel, request);
        parcel.writeByteArray(bytes);
        service.I(parcel, 31);
    }

    @Override
    public ListenableFuture call() {
            // Kind 8 runs the delegate Callable on a shared executor. Every other kind treats the
            // delegate as a uf and chains on its future.
            if (kind != 8) {
                var source = (uf) delegate;
                var rz = new rz3(source, 3);
                int ignored = z04.a;
                var task = pl0.g((ListenableFuture) source.b, new dy3(h04.a(), 4, rz), (jt1) source.d);
                return pl0.e(task);
            } else {
                var callable = (Callable) delegate;
                var task = new ia2(callable);
                q50.INSTANCE.execute(task);
                return task;
            }
    }

    @Override
    public void d(ConnectionResult result) {
        ((mo0) delegate).d(result);
    }

    @Override
    public Object get() {
        var u = (h9) delegate;
        return new ii1(new gy3((r12) u.b));
    }

    @Override
    public Object k(Task task) {
        var c = (cy3) delegate;
        // A failed, non-cancelled task with an ApiException is mapped by status code. Any other
        // outcome returns the task unchanged.
        if (!task.h()) {
            var t2 = (k04) task;
            if (!t2.d) {
                Exception exception = task.e();
                if (exception instanceof ApiException) {
                        ApiException apiException = (ApiException) exception;
                        int statusCodeInt = apiException.a.a;
                        switch (statusCodeInt) {
                            case 43000:
                                return wc2.h(new Exception(
                                        "Failed to get app set ID due to an internal error. Please try again later."
                                ));
                            case 43001:
                            case 43002:
                            case 43003:
                            // These codes all start a new attempt on the executor, and the new
                            // task is returned in place of the failure.
                            case 17:
                                    jt3 waitTarget = (jt3) c.c;
                                    waitTarget.getClass();
                                    c32 c2 = new c32();

                                    ((ExecutorService) waitTarget.c).execute(
                                            new nl0(waitTarget, 27, c2)
                                    );

                                    return c2.a;

                            case 15:
                                return wc2.h(new Exception(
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
    public boolean l(Class type) {
        // The delegate has to be an array of at least two factories, and only the first two are
        // checked, in order.
        for (int i = 0; i < 2; i++) {
            ch3 factory = ((ch3[]) delegate)[i];
            if (factory.l(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSuccess(Object o) {
        Void task = (Void) o;
        ((c32) ((ik3) delegate).b).a.o();
    }

    @Override
    public lh3 r(Class clazz) {
        for (int i = 0; i < 2; i++) {
            ch3 factory = ((ch3[]) delegate)[i];
            if (factory.l(clazz)) {
                return factory.r(clazz);
            }
        }
        String className = clazz.getName();
        // If neither factory handles the type, this reports the failure and returns null.
        eh0.q("No factory is available for message type: ".concat(className));
        return null;
    }

    public TaskWrapper(int kind, Object delegate) {
        this.kind = kind;

        this.delegate = delegate;
    }

    public TaskWrapper(kc3 workerSettings, ik3 callbackHolder) {
            kind = 3;

        delegate = callbackHolder;

        Objects.requireNonNull(workerSettings);
    }

    public TaskWrapper(rs3 request, byte[] bytes) {
            kind = 6;

        delegate = bytes;
    }
}
