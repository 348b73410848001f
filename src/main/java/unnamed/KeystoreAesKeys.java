/*
 * Generates an AES key inside the Android Keystore under the alias SecretKeyMarker, limited to GCM
 * mode with no padding, and returns a handle to it.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeystoreAesKeys {
    public static final Object LOCK = new Object();

    public static SecretKey createKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGeneratorInstance = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt (1) combined with decrypt (2); the block mode and padding set here
        // are the only ones the key accepts.
        KeyGenParameterSpec keyGenParameterSpecBuild = new KeyGenParameterSpec.Builder("SecretKeyMarker", 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build();
        // The getClass calls act as null checks, throwing NullPointerException if the spec or the
        // key is null.
        keyGenParameterSpecBuild.getClass();
        keyGeneratorInstance.init(keyGenParameterSpecBuild);
        SecretKey secretKeyGenerateKey = keyGeneratorInstance.generateKey();
        secretKeyGenerateKey.getClass();
        return secretKeyGenerateKey;
    }
}
