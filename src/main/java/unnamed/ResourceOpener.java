/*
 * Every data object that openRawResourceFd returns must later go to closeDescriptor;
 * getResourceType names the class of that data.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/** Opens, and closes, the data of a resource id (Glide's DirectResourceLoader.ResourceOpener, not public there). */
public interface ResourceOpener {
    Object openRawResourceFd(int id, Resources.Theme theme, Resources resources);

    void closeDescriptor(Object data) throws IOException;

    Class getResourceType();
}
