/*
 * Computes an HMAC-SHA256 over the UTF-8 bytes of the data, keyed by the UTF-8 bytes of key, and
 * returns the 32-byte digest as 64 hex digits.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs request data with HMAC-SHA256 under the key from "SEK", as lower-case hex (the X-Galaxy-Http-Sign header). */
public final class KeySigner implements RequestSigner {
    public final String key;

    public KeySigner(String key) {
        this.key = key;
    }

    @Override
    public String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff" instead of a sign-extended value.
                sb.append(String.format(java.util.Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
