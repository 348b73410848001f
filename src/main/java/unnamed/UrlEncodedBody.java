package unnamed;

import java.util.List;

// An application/x-www-form-urlencoded body; names and values are already encoded.
public final class UrlEncodedBody extends HttpBody {
    public final List names;
    public final List values;

    public UrlEncodedBody(List names, List values) {
        this.names = names;
        this.values = values;
        this.contentType = TaskLogger.parse("application/x-www-form-urlencoded");
    }
}
