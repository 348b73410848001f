/*
 * Glide loader for android Uri models that claims only http and https schemes and hands the
 * loading to another loader after turning the Uri into a GlideUrl built from its full string;
 * width, height and options pass through unchanged.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ResourceLoader {

    public static final Set supportedSchemes = Collections.unmodifiableSet(new HashSet(
            Arrays.asList(new String[] { "http", "https" })));

    public final ResourceLoader urlLoader;

    public UriModelLoader(ResourceLoader resourceLoader) {
        this.urlLoader = resourceLoader;
    }


    @Override
    public final boolean handles(Object obj) {
        // The lookup is case-sensitive, so a scheme such as "HTTP" is refused, and a Uri with no
        // scheme gives null, which the set does not contain.
        return supportedSchemes.contains(((Uri) obj).getScheme());
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return this.urlLoader.buildLoadData(new GlideUrl(uri.toString()), i, i2, options);
    }
}
