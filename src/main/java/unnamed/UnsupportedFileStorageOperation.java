/*
 * IOException for a storage operation the backend cannot perform, carrying a message.
 */
package unnamed;

import java.io.IOException;

/** A file operation the storage backend can't do (e.g. syncing a stream, renaming across backends). */
public class UnsupportedFileStorageOperation extends IOException {
    public UnsupportedFileStorageOperation(String message) {
        super(message);
    }
}
