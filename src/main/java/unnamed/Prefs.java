/*
 * Computes MD5 digests of files and checks them against a stored hex string. matches relies on
 * digest returning null for an unreadable file, and a non-null stored value never equals null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests of kept files, compared with the value stored in the preferences. */
public final class Prefs {
    private Prefs() {
    }

    /** True when the file's digest equals the stored one; a null stored value never matches. */
    public static boolean matches(File file, String stored) {
        return stored != null && stored.equals(digest(file));
    }

    /** The file's MD5 digest in lowercase hex, or null when it can't be read. */
    public static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB chunks, so large files are never loaded whole. An empty
            // file still yields a full 32-character digest.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                // Masking with 255 gives the unsigned byte value, so each byte becomes exactly two
                // hex digits; for example, byte -1 becomes "ff".
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // The try-with-resources block closes the stream before returning, even when reading
            // fails.
            return null;
        }
    }
}
