package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * One loader for four kinds of model, chosen by kind: 0 byte arrays, 1 data-URI strings, 2 files,
 * any other value GlideUrl. payload must be the helper type that kind casts to.
 */
public final class ModelDataLoader implements ModelLoader {
    public final int kind;
    public final Object payload;

    public ModelDataLoader(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Only kind 1 checks content, requiring the string form to start with "data:image". The other
     * kinds accept any model that casts and throw ClassCastException otherwise.
     */
    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                byte[] model = (byte[]) obj;
                return true;
            case 1:
                return obj.toString().startsWith("data:image");
            case 2:
                File model2 = (File) obj;
                return true;
            default:
                GlideUrl model3 = (GlideUrl) obj;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options inputOptions) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                byte[] array = (byte[]) obj;
                return new LoadData(new ObjectKey(array), new MediaDataFetcher(array, 1, (ByteArrayLoader.Converter) payload));
            case 1:
                return new LoadData(new ObjectKey(obj), new MediaDataFetcher(obj.toString(), (DataUrlLoader.DataDecoder) payload));
            case 2:
                File file = (File) obj;
                return new FileLoader((FileLoader.FileOpener) payload).buildLoadData(file, i, i2, inputOptions);
            default:
                // For URLs the model itself serves as the key instead of being wrapped in a
                // ObjectKey.
                GlideUrl data = (GlideUrl) obj;
                return new LoadData(data, new HttpUrlFetcher((okhttp3.Call.Factory) payload, data));
        }
    }
}
