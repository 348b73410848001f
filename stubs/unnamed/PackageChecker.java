// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.pm.PackageManager;

import ru.rustore.sdk.pay.model.PackageName;

/** Tells whether an app is installed. */
public final class PackageChecker {
    public Manager manager;

    public static final class Manager {
        public PackageManager packageManager;

        public InstallState query(PackageName packageName) {
            try {
                packageManager.getPackageInfo(packageName.getValue(), 0);
                return new InstallState(true);
            } catch (PackageManager.NameNotFoundException e) {
                return new InstallState(false);
            }
        }
    }

    public static final class InstallState {
        public final boolean installed;

        public InstallState(boolean installed) {
            this.installed = installed;
        }
    }
}
