/*
 * Binder descriptor for the Custom Tabs post-message service, formed by turning each '$' into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IPostMessageService extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');
}
