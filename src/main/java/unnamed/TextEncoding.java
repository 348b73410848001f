/*
 * Holds the UTF-8 charset used to encode and decode message text.
 */
package unnamed;

import java.nio.charset.Charset;

/** The charset of encoded message text. */
public final class TextEncoding {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
