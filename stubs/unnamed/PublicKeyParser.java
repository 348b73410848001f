// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/** Reads the RSA public key a KeyHolder keeps as Base64 X.509 text. */
public final class PublicKeyParser {
    private PublicKeyParser() {
    }

    public static PublicKey parse(KeyHolder holder) throws Exception {
        byte[] der = android.util.Base64.decode(holder.publicKey, 0);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
