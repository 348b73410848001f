package unnamed;

public abstract class TaskLogger {
    public static ContentType parse(String mediaType) {
        return ContentType.parser.parse(mediaType);
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
