/*
 * Abstract feature flag whose constructor adds every new instance to the shared static registry
 * set. isEnabled reports true when the flag's name is in DebugFlags.enabled, or, on eng and
 * userdebug builds only, when the name with ":dev" appended is. isSupported is left to subclasses.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class BuildGatedFlag {
    public static final HashSet registry;
    public final String key;
    public final String name;

    static {
        registry = new HashSet();
    }

    public BuildGatedFlag(String key, String name) {
        super();
        this.key = key;
        this.name = name;
        BuildGatedFlag.registry.add(this);
    }

    public boolean isEnabled() {
        HashSet enabled = DebugFlags.enabled;
        String name = this.name;
        if (!enabled.contains(name)) {
            String type = Build.TYPE;
            // Example: for a name "x" that is absent from the set, a userdebug build with "x:dev"
            // present returns true, while a user build returns false.
            if (!"eng".equals(type) && !"userdebug".equals(type) || !enabled.contains(name + ":dev")) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isSupported();
}
