// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.io.File;

/** An operation on a file. */
public final class FileRequest {
    public final Operation operation;
    public final File file;

    public FileRequest(Operation operation, File file) {
        this.operation = operation;
        this.file = file;
    }
}
