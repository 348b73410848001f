/*
 * Keeps the crash reporter's file store and deletes groups of report files.
 */
package unnamed;

import java.io.File;
import java.util.List;

/** The crash reporter's stored reports, in the folders of its file store. */
public class ReportStore {
    public FileStore fileStore;

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            // The result of delete is ignored, so a file that can't be deleted is skipped without
            // notice. An empty list does nothing.
            file.delete();
        }
    }
}
