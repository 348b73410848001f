package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * A request on its way through the client's interceptors: {@link #proceed} hands it to the next
 * interceptor, and after the last one the request is sent.
 */
public final class Chain {
    public final Request2 request;
    public final List<Interceptor> interceptors;
    public final int index;

    public Chain(Request2 request, List<Interceptor> interceptors, int index) {
        this.request = request;
        this.interceptors = interceptors;
        this.index = index;
    }

    public Response2 proceed(Request2 request) throws IOException {
        if (this.index < this.interceptors.size()) {
            return this.interceptors.get(this.index).intercept(new Chain(request, this.interceptors, this.index + 1));
        }
        return ItemValue.execute(request);
    }
}
