/*
 * Storage contract addressed by Uri, covering existence checks, read and write streams, rename and
 * delete. Each operation may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The storage backend that holds the files of one uri scheme. */
public interface FileBackend {
    boolean exists(Uri uri) throws IOException;

    InputStream openForRead(Uri uri) throws IOException;

    OutputStream openForWrite(Uri uri) throws IOException;

    void rename(Uri from, Uri to) throws IOException;

    void deleteFile(Uri uri) throws IOException;
}
