/*
 * Turns success and failure callbacks into calls on a ResponseHandler. Each success passes the
 * Response to listener.onResponse with a null first argument. On failure the error is printed, and
 * mode decides whether it goes to ItemValue.handleFailure, to listener.onFailure, or to both.
 * Success handling is the same for every mode. addCancelListener and fail only forward to
 * onSubscribe and onError.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import ru.quarodex.andgalaxy.net.AuthException;
import ru.quarodex.andgalaxy.net.CancelException;
import ru.quarodex.andgalaxy.net.PayloadTooBigException;

public final class ResultCallback implements ResultListener {
    public final int mode;
    public final ResponseHandler listener;
    public final ItemValue owner;
    public final Request request;

    public ResultCallback(int mode, ItemValue owner, ResponseHandler listener, Request request) {
        this.mode = mode;
        this.listener = listener;
        this.owner = owner;
        this.request = request;
    }

    /**
     * This does nothing, so the handle passed in by addCancelListener is never kept.
     */
    @Override
    public void onSubscribe(Cancelable m) {
    }

    @Override
    public void onError(Throwable t) {
        Request request = this.request;
        ResponseHandler listener = this.listener;
        ItemValue owner = this.owner;
        // Mode 0 sorts errors by exception type, and every other mode handles all errors the same
        // way.
        switch (this.mode) {
            case 0:
                t.printStackTrace();
                // Auth, cancel and payload-too-big errors skip the generic failure handler.
                if (!(t instanceof AuthException) && !(t instanceof CancelException) && !(t instanceof PayloadTooBigException)) {
                    ItemValue.handleFailure(owner, request, listener);
                }
                // Only cancel and payload-too-big errors reach the listener directly. An auth
                // error in mode 0 reaches neither handler and is only printed.
                if (t instanceof CancelException || t instanceof PayloadTooBigException) {
                    if (listener != null) {
                        listener.onFailure(null, (IOException) t);
                    }
                }
                break;
            default:
                t.printStackTrace();
                ItemValue.handleFailure(owner, request, listener);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        ResponseHandler listener = this.listener;
        switch (this.mode) {
            case 0: {
                // A non-Response value fails the cast. A null value throws at getClass before the
                // listener is checked.
                Response t = (Response) o;
                t.getClass();
                if (listener != null) {
                    try {
                        if (false) {
                            throw new IOException();
                        }
                        listener.onResponse(null, t);
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            }
            case 1:
            // Mode 1 and any other value take the same path as mode 0.
            default: {
                Response t = (Response) o;
                t.getClass();
                if (listener != null) {
                    try {
                        if (false) {
                            throw new IOException();
                        }
                        listener.onResponse(null, t);
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            }
        }
    }

    /** Hands listener to onSubscribe as the handle that cancels the result. */
    public void addCancelListener(ResultSupplier listener) {
        onSubscribe(listener::invoke);
    }

    /** onError, under the name the service binding calls it by. */
    public void fail(Throwable error) {
        onError(error);
    }

    private void onDetach(Cancelable t) {
    }

    private void onAttach(Cancelable t) {
    }
}
