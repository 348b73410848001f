/*
 * Reads the signing certificates of the running app's own package from the PackageManager, hashes
 * each one with SHA-256 and passes each digest through ab.b0 to build the returned list, one entry
 * per certificate in the order the platform reports them. On API 28 and later the SigningInfo path
 * is used, and earlier versions read the legacy signatures array. A missing signature set yields
 * an empty list, and any checked exception is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

public final class AppSignatureHelper {
    public final Context context;
    public AppSignatureHelper(vf2 owner, Context context) {
        this.context = context;
    }

    // SHA-256 digests of the app's signing certificates.
    public final java.util.ArrayList getSignatureHashes() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            int index = 0;
            Context context = this.context;
            Signature[] signatures;
            if (sdkInt >= 28) {
                SigningInfo signingInfo = context.getApplicationContext().getPackageManager()
                        .getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                if (signingInfo == null) {
                    signatures = new Signature[0];
                } else {
                    // With several signers the current APK signers are hashed; with one signer the
                    // whole certificate history is hashed, so rotated-out certificates appear too.
                    if (signingInfo.hasMultipleSigners()) {
                        signatures = signingInfo.getApkContentsSigners();
                    } else {
                        signatures = signingInfo.getSigningCertificateHistory();
                    }
                }
            } else {
                signatures = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
                if (signatures == null) {
                    signatures = new Signature[0];
                }
            }
            ArrayList list = new ArrayList<>(signatures.length);
            int length = signatures.length;
            for (; index < length; index++) {
                byte[] bytes = signatures[index].toByteArray();
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes);
                byte[] hash = digest.digest();
                list.add(ab.b0(hash, "", or2.y, 30));
            }
            return list;
        } catch (Throwable thrown) {
            // Checked exceptions, such as a package lookup failure or a missing digest algorithm,
            // escape here without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
