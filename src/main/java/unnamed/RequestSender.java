/*
 * Both methods answer through the callback; in RoutingChain the name is a page url and the params
 * map holds its custom headers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** Sends an API request: sendWithList posts items (form or multipart), send is a GET; answers go to the callback. */
public interface RequestSender {
    void sendWithList(String name, ArrayList<?> items, Map<?, ?> params, ResponseCallback callback);

    void send(String name, Map<?, ?> params, ResponseCallback callback);
}
