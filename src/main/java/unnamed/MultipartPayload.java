package unnamed;

import java.util.List;

// A multipart body: its parts between boundary lines.
public final class MultipartPayload extends HttpBody {
    public static final byte[] separator = {':', ' '};
    public final ByteSequence boundary;
    public final List parts;

    public MultipartPayload(ByteSequence boundary, ContentType type, List parts) {
        this.boundary = boundary;
        this.parts = parts;
        this.contentType = TaskLogger.parse(type + "; boundary=" + boundary.utf8());
    }

    // Appends the text in double quotes, escaping line breaks and quotes.
    public static void appendQuoted(String text, StringBuilder builder) {
        builder.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                builder.append("%0A");
            } else if (c == '\r') {
                builder.append("%0D");
            } else if (c == '"') {
                builder.append("%22");
            } else {
                builder.append(c);
            }
        }
        builder.append('"');
    }
}
