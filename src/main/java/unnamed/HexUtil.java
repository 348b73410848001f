/*
 * Shared tables for hex encoding: hexDigits maps a nibble from 0 to 15 to its lowercase character.
 */
package unnamed;

public abstract class HexUtil {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    // Shared output buffer for a 32-byte (SHA-256) digest; callers lock it while they use it.
    public static final char[] hexBuffer = new char[64];
}
