package unnamed;

import java.io.IOException;

/** A step every request of the client passes through, e.g. adding the client headers. */
public interface Interceptor {
    Response2 intercept(Chain chain) throws IOException;
}
