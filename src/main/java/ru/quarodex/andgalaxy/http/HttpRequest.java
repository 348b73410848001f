/*
 * Plain holder passed to whatever runs the post. url and callback are fixed at construction, while
 * params is public, mutable and null until a caller sets a map.
 */
package ru.quarodex.andgalaxy.http;

import java.util.HashMap;

/** A form post to one of the app's services: its address, its parameters and who hears the answer. */
public class HttpRequest {
    public final String url;
    public final Callback callback;
    public HashMap<String, String> params;

    public HttpRequest(String url, Callback callback) {
        this.url = url;
        this.callback = callback;
    }

    /** Hears the answer's body when the service answers with success. */
    public interface Callback {
        void onResult(String result);
    }
}
