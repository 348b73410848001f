// Stands for play-services-cloud-messaging's internal Metadata: the installed Google Play services version and its instance-id service.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class GmsInfo {
    public final Context context;

    public GmsInfo(Context context) {
        this.context = context;
    }

    /** The version code of com.google.android.gms, -1 when it is not installed. */
    public int getVersionCode() {
        try {
            return this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /** 1 when Google Play services answers the instance-id registration intent, else 0. */
    public int getServiceImplementation() {
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        return this.context.getPackageManager().queryIntentServices(intent, 0).isEmpty() ? 0 : 1;
    }
}
