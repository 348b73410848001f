/*
 * Contract for values that feed their content into a MessageDigest and must define equals and
 * hashCode, with a shared UTF-8 charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdater2 {
    Charset UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
