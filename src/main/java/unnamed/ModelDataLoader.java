package unnamed;

import java.io.File;

/**
 * One loader for four kinds of model, chosen by kind: 0 byte arrays, 1 data-URI strings, 2 files,
 * any other value RemoteUrl. payload must be the helper type that kind casts to.
 */
public final class ModelDataLoader implements DataLoaderSpec {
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
                RemoteUrl model3 = (RemoteUrl) obj;
                return true;
        }
    }

    @Override
    public final LoaderResult buildData(Object obj, int i, int i2, LoadOptions inputOptions) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                byte[] array = (byte[]) obj;
                return new LoaderResult(new CacheKey(array), new MediaDataFetcher(array, 1, (ByteConverter) payload));
            case 1:
                return new LoaderResult(new CacheKey(obj), new MediaDataFetcher(obj.toString(), (DataUriDecoder) payload));
            case 2:
                File file = (File) obj;
                return new LoaderResult(new CacheKey(file), new FileFetcher(file, (FileOpener) payload, 0));
            default:
                // For URLs the model itself serves as the key instead of being wrapped in a
                // CacheKey.
                RemoteUrl data = (RemoteUrl) obj;
                return new LoaderResult(data, new UrlStreamFetcher((LoaderRegistry) payload, data));
        }
    }
}
