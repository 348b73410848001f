/*
 * Single static helper that makes sure a directory exists or throws IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/** File system checks. */
public final class FileChecks {
    /** Makes dir (and parents) when missing; fails when it can't be a directory. */
    public static void ensureDirectory(File dir) throws IOException {
        // isDirectory is asked again after mkdirs fails, so a directory created in the meantime
        // still counts as success.
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("Cannot create directory " + dir);
        }
    }
}
