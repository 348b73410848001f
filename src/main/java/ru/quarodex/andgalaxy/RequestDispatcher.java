/*
 * Fire-and-forget form POSTs. get returns the cached dispatcher for an id, and enqueue turns an
 * HttpRequest's params into a form body and posts it through the shared client. The callback gets
 * the body text only for a successful answer. A dispatcher holds no state beyond its id, so every
 * dispatcher uses the one client.
 */
package ru.quarodex.andgalaxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.quarodex.andgalaxy.http.HttpRequest;

/** Sends HttpRequests in the background; one dispatcher per id, all on one OkHttp client. */
public final class RequestDispatcher {
    /**
     * Only touched inside get's class-level lock, because a HashMap alone is not thread-safe.
     */
    private static final Map<Integer, RequestDispatcher> DISPATCHERS = new HashMap<Integer, RequestDispatcher>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final int id;

    private RequestDispatcher(int id) {
        this.id = id;
    }

    /**
     * Synchronized so that two threads asking for the same new id get one instance; for example,
     * get(3) called twice returns the same object.
     */
    public static synchronized RequestDispatcher get(int id) {
        RequestDispatcher dispatcher = DISPATCHERS.get(id);
        if (dispatcher == null) {
            dispatcher = new RequestDispatcher(id);
            DISPATCHERS.put(id, dispatcher);
        }
        return dispatcher;
    }

    /** Posts the request's parameters as a form; a successful answer's body goes to its callback. */
    public void enqueue(final HttpRequest request) {
        FormBody.Builder form = new FormBody.Builder();
        // Null params give an empty form, which is still sent as a POST.
        if (request.params != null) {
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request post = new Request.Builder().url(request.url).post(form.build()).build();
        CLIENT.newCall(post).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The callback runs on an OkHttp worker thread, not the main thread. Closing in
                // finally frees the connection even when the callback throws.
                try {
                    if (response.isSuccessful() && request.callback != null) {
                        request.callback.onResult(response.body().string());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }
}
