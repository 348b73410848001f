/*
 * Adapts RequestSender to two basic calls: sendWithList goes to post and send goes to get, so
 * implementers write only post and get. In both, params becomes the headers argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** The app's API client calls: a form or multipart POST and a GET, answered through a ResponseCallback. */
public interface HttpTransport extends RequestSender {
    void post(String url, ArrayList<?> parts, Map<?, ?> headers, ResponseCallback callback);

    void get(String url, Map<?, ?> headers, ResponseCallback callback);

    @Override
    default void sendWithList(String name, ArrayList<?> items, Map<?, ?> params, ResponseCallback callback) {
        post(name, items, params, callback);
    }

    @Override
    default void send(String name, Map<?, ?> params, ResponseCallback callback) {
        get(name, params, callback);
    }
}
