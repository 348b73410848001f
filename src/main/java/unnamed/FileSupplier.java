/*
 * Single-method supplier that returns a File from getFile.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
    File getFile();
}
