/*
 * IOException subclass that holds only the reason message passed to its constructor.
 */
package unnamed;

import java.io.IOException;

public final class ResponseException extends IOException {
    public ResponseException(String reason) {
        super(reason);
    }
}
