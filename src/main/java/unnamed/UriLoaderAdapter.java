/*
 * Glide model loader adapter whose type picks a mode: type 0 turns a string into a Uri for the
 * delegate, and any other type wraps a URL in RemoteUrl. handles casts the model and then accepts
 * it in both modes.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.io.File;
import java.net.URL;

public final class UriLoaderAdapter implements ResourceLoader {

    public final int type;
    public final ResourceLoader delegate;

    public UriLoaderAdapter(ResourceLoader delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                return true;
            default:
                URL url = (URL) obj;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                Uri uri = null;
                // A null or empty string produces no load data.
                if (TextUtils.isEmpty(str)) {
                    return null;
                }
                if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }

                // The delegate's own handles check decides, so an unsupported Uri returns null
                // instead of failing later.
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, width, height, options);

            default:
                // This mode skips the delegate's handles check and always delegates.
                URL url = (URL) obj;
                return this.delegate.buildLoadData(new RemoteUrl(url), width, height, options);
        }
    }
}
