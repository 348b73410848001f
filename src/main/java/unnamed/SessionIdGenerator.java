/*
 * Formats a secure random long as zero-padded lowercase hex.
 */
package unnamed;

import java.security.SecureRandom;

/** Makes a fresh session id for the USER command: 16 random hex digits. */
public final class SessionIdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String generate() {
        // %016x pads to 16 digits, so 255 gives 00000000000000ff; negative longs print in two's
        // complement, still 16 digits.
        return String.format(java.util.Locale.ROOT, "%016x", RANDOM.nextLong());
    }
}
