/*
 * Keeps a body's content type and length for code that inspects them after the real stream is
 * gone; reading the content throws instead.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** A response body that keeps only its content type and length: its content can't be read. */
public final class DetachedBody extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public DetachedBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        // Every read path of ResponseBody, such as string, bytes and byteStream, goes through
        // source, so all of them throw IllegalStateException.
        throw new IllegalStateException("This response body was detached and can't be read");
    }
}
