// Stands for the RuStore SDK class ru.rustore.sdk.core.tasks.Task (not served by any registry): one result or one error, handed to listeners on the main thread.
package ru.rustore.sdk.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Task {
    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private Object result;
    private Throwable error;

    /** Adds either listener or both; a finished task hands them its outcome at once (on the main thread). */
    public Task subscribe(OnSuccessListener onSuccess, OnFailureListener onFailure) {
        synchronized (this) {
            if (!done) {
                if (onSuccess != null) successListeners.add(onSuccess);
                if (onFailure != null) failureListeners.add(onFailure);
                return this;
            }
        }
        deliver(onSuccess, onFailure);
        return this;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setError(Throwable throwable) {
        complete(null, throwable);
    }

    private void complete(Object value, Throwable throwable) {
        List<OnSuccessListener> onSuccess;
        List<OnFailureListener> onFailure;
        synchronized (this) {
            if (done) return;
            done = true;
            result = value;
            error = throwable;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnSuccessListener listener : onSuccess) deliver(listener, null);
        for (OnFailureListener listener : onFailure) deliver(null, listener);
    }

    private void deliver(final OnSuccessListener onSuccess, final OnFailureListener onFailure) {
        final Object value = result;
        final Throwable throwable = error;
        Runnable call = () -> {
            if (throwable == null) {
                if (onSuccess != null) onSuccess.onSuccess(value);
            } else if (onFailure != null) {
                onFailure.onFailure(throwable);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        } else {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
