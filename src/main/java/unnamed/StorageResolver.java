/*
 * Adds a lookup from a uri to its output stream chain; a failed lookup throws IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/** The file storage: finds the backend and stream chain for a uri. */
public interface StorageResolver extends UriResolver {
    OutputStreamChain resolve(Uri uri) throws IOException;
}
