/*
 * One shared constant, so callers need not name the charset themselves.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The US-ASCII charset. */
public final class AsciiCharsets {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
