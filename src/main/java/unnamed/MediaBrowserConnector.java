/*
 * Holds a ConnectorImpl built from a context, the media browser service component and a callback.
 * debugLogging is computed once, when the class loads, from whether the MediaBrowserCompat tag is
 * loggable at level 3 (Log.DEBUG).
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class MediaBrowserConnector {
    public static final boolean debugLogging = Log.isLoggable("MediaBrowserCompat", 3);
    public final ConnectorImpl connector;

    public MediaBrowserConnector(Context context, ComponentName serviceComponent, ConnectionCallbackHandler callback) {
        this.connector = new ConnectorImpl(context, serviceComponent, callback);
    }
}
