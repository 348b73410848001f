package unnamed;

import android.os.IInterface;

public interface UnusedRestrictionsCallback extends IInterface {

    /**
     * Builds the binder descriptor by turning each '$' into a dot.
     */
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportCallback".replace('$', '.');
}
