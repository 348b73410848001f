/*
 * Filename filter that accepts a name only when it starts with the stored prefix. The directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File directory, String filename) {
        return filename.startsWith(this.prefix);
    }
}
