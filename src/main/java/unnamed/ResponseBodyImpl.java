package unnamed;

/**
 * Response body backed by a SeekableStream. The content type is parsed again on every getMediaType
 * call.
 */
public final class ResponseBodyImpl extends ResponseBodyBase {
    public final String contentType;
    public final long contentLength;
    public final SeekableStream body;

    public ResponseBodyImpl(String str, long j, SeekableStream seekableStream) {
        this.contentType = str;
        this.contentLength = j;
        this.body = seekableStream;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    /**
     * Returns null both when no content type was given and when it fails to parse;
     * IllegalArgumentException never escapes.
     */
    @Override
    public final ContentType getMediaType() {
        String contentType = this.contentType;
        if (contentType != null) {
            ContentTypeParser mediaData = ContentType.PARSER;
            try {
                return ContentTypes.parse(contentType);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BufferedInput getSource() {
        return this.body;
    }
}
