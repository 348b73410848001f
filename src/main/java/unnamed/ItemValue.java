/*
 * Every send path, static or instance, makes a new Call on the default client and enqueues it, so
 * none of these methods blocks the caller. The retry pair and the pending list are mutable state
 * shared on the instance.
 */
package unnamed;

import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's HTTP client: the application fills in the service registry, the object factory, the
 * interceptors, the signer, the shared header interceptor and the two OkHttp clients (the default
 * one and the poll one). Requests run on the default client; the callback hears of the response or
 * the failure on OkHttp's threads.
 */
public final class ItemValue {
    public Object registry;
    public Object factory;
    public ArrayList interceptors;
    public RequestSigner signer;
    public GalaxyHeaderInterceptor headerInterceptor;
    public OkHttpClient config;
    public OkHttpClient pollConfig;
    /** Requests kept back as (request, callback) pairs; attaching a signer sends them. */
    public final ArrayList pendingRequests = new ArrayList();
    /** A request to send again once a signer is attached, with its callback. */
    public Request activeRequest;
    public Callback activeCallback;

    /** Sends the request now. */
    public static void send(ItemValue client, Request request, Callback callback) {
        // send and submit both just call the static enqueue.
        enqueue(client, request, callback);
    }

    /** Sends the request; a start listener, when given, first learns of the call as a cancelable request. */
    public void enqueue(Request request, Callback callback, MultiAdapter startListener) {
        okhttp3.Call call = this.config.newCall(request);
        if (startListener != null) {
            // The cancel hook is handed over before enqueue, so the listener can cancel the call
            // even before OkHttp starts it.
            startListener.onStart(call::cancel);
        }
        call.enqueue(callback);
    }

    /** Sends the request, like {@link #enqueue(ItemValue, Request, Callback)}. */
    public static void submit(ItemValue client, Request request, Callback callback) {
        enqueue(client, request, callback);
    }

    /** Runs the request in the background on the default client. */
    public static void enqueue(ItemValue client, Request request, Callback callback) {
        // config must already be set, or this throws NullPointerException.
        client.config.newCall(request).enqueue(callback);
    }

    /** Cancels every call the default client has queued or running, before the in-app browser loads a page. */
    public void cancelAll() {
        // Reaches every call on the default client's dispatcher, not only those this class
        // started.
        this.config.dispatcher().cancelAll();
    }

    /** A request that failed before it was sent is kept to be sent again once a signer is attached. */
    public static void handleFailure(ItemValue client, Request request, Callback callback) {
        // Only one pair is kept: a second failure replaces the first.
        client.activeRequest = request;
        client.activeCallback = callback;
    }
}
