package unnamed;

import java.util.Locale;

public final class ContentTypeParser {
    public ContentType parse(String mediaType) {
        int slash = mediaType.indexOf('/');
        int end = mediaType.indexOf(';');
        if (end < 0) {
            end = mediaType.length();
        }
        if (slash <= 0 || slash >= end - 1) {
            throw new IllegalArgumentException("No subtype found for: \"" + mediaType + '"');
        }
        return new ContentType(mediaType, mediaType.substring(0, slash).trim().toLowerCase(Locale.US),
                mediaType.substring(slash + 1, end).trim().toLowerCase(Locale.US));
    }
}
