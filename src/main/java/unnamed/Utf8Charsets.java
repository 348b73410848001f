package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The UTF-8 charset. */
public final class Utf8Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
