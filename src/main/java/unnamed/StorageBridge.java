/*
 * Exposes a key-value storage to page JavaScript through get, remove and set; each call forwards
 * to the storage cast to MultiRoleHolder.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class StorageBridge {

    public final KeyValueStorage storage;

    public StorageBridge(KeyValueStorage storage) {
        this.storage = storage;
    }

    @JavascriptInterface
    public final String get(String str) {
        return ((MultiRoleHolder) this.storage).getCachedValue(str);
    }

    @JavascriptInterface
    public final void remove(String str) {
        ((MultiRoleHolder) this.storage).removeKey(str);
    }

    /**
     * The long argument goes unchanged to cacheValue.
     */
    @JavascriptInterface
    public final void set(String str, String value, long j) {
        ((MultiRoleHolder) this.storage).cacheValue(str, value, j);
    }
}
