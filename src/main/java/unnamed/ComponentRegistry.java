package unnamed;

import java.util.HashMap;
import java.util.Map;

// Components registered by their type; getDefault() is the process-wide registry.
public class ComponentRegistry {
    private static final ComponentRegistry DEFAULT = new ComponentRegistry();
    public final Map components = new HashMap<>();
    /** The service schema (a ServerConfig) once it has been fetched. */
    public volatile Object target;

    public static ComponentRegistry getDefault() {
        return DEFAULT;
    }

    public synchronized Object get(Class type) {
        return components.get(type);
    }
}
