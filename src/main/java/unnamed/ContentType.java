package unnamed;

// A media type such as "text/plain; charset=utf-8".
public final class ContentType {
    public static final ContentTypeParser parser = new ContentTypeParser();
    public final String mediaType;
    public final String type;
    public final String subtype;

    public ContentType(String mediaType, String type, String subtype) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
