/*
 * Creates a DelegateLastClassLoader for dex path str with classLoader as parent, so that path is
 * searched before the parent; warmUp has an empty body.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtil {
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void warmUp() {
    }
}
