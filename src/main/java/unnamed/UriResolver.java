package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Opens a storage uri the way the given converter asks (see NullSentinels.resolveFileError). */
public interface UriResolver {
    Object resolve(Uri uri, ManageProcessConverter converter) throws IOException;
}
