/*
 * headers holds kotlin Pairs, name first and value second, in the raw form PageCallback.register
 * reads them.
 */
package unnamed;

import java.util.ArrayList;

/** A fetch that got an answer: the answer and its headers as name, value pairs. */
public final class ResponseEvent {
    public final ResponseData response;
    public final ArrayList headers;

    public ResponseEvent(ResponseData response, ArrayList headers) {
        this.response = response;
        this.headers = headers;
    }
}
