/*
 * Callback that folds an option value and its key bytes into a MessageDigest, so cache keys differ
 * by option.
 */
package unnamed;

import java.security.MessageDigest;

/** Adds an option's value to a cache key's digest (Glide's Option.CacheKeyUpdater). */
public interface ContentSaver {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
