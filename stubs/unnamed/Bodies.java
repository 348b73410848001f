// Stands for the tracer SDK's HTTP body factory.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Bodies {
    private Bodies() {
    }

    /** A body holding the text as UTF-8. */
    public static ByteBody create(String contentType, String text) {
        return new ByteBody(contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
