/*
 * Serves a fixed content length and a fixed BufferedSource through OkHttp's ResponseBody API, with
 * the content type held as raw text.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * Response body backed by a SeekableStream. The content type is parsed again on every contentType
 * call.
 */
public final class ResponseBodyImpl extends ResponseBody {
    public final String contentType;
    public final long contentLength;
    public final BufferedSource body;

    /**
     * The length is returned exactly as given; OkHttp treats -1 as an unknown length.
     */
    public ResponseBodyImpl(String str, long j, BufferedSource seekableStream) {
        this.contentType = str;
        this.contentLength = j;
        this.body = seekableStream;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        String contentType = this.contentType;
        // A null type string and a malformed one both give null. For example, "text" with no slash
        // makes MediaType.get throw IllegalArgumentException, which is caught here.
        if (contentType != null) {
            MediaType.Companion mediaData = MediaType.Companion;
            try {
                return mediaData.get(contentType);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        // Every call returns the same source instance that was passed to the constructor.
        return this.body;
    }
}
