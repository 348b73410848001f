/*
 * Keeps the report folders in public fields that other code sets and reads; toList adapts a
 * File.listFiles result so callers can loop over it without a null check.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** The crash reporter's folders: its files folder and the open, priority and native report folders. */
public class FileStore {
    public File filesDir;
    public File openReportsDir;
    public File priorityReportsDir;
    public File nativeReportsDir;

    /** A list of the files, empty when the folder could not be listed (null). */
    public static List<File> toList(File[] files) {
        // Arrays.asList gives a fixed-size view backed by the array, so callers cannot add or
        // remove entries.
        return files == null ? Collections.<File>emptyList() : java.util.Arrays.asList(files);
    }
}
