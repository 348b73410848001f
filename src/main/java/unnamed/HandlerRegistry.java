/*
 * Builds one shared ComponentRegistry when the class loads. Three component classes are mapped to
 * their handler singletons in one map and removed from a second map, which starts empty. Copies of
 * both maps go into the registry with the default resolver and 16.
 */
package unnamed;

import java.util.HashMap;

public abstract class HandlerRegistry {
    public static final ComponentRegistry registry;

    static {
        HashMap map1 = new HashMap();
        HashMap map2 = new HashMap();
        TypeDescriptor resolver = ErrorTypeResolver.DEFAULT;

        map1.put(HandlerRegistry.class, EventHandlerOne.INSTANCE);
        map2.remove(HandlerRegistry.class);

        map1.put(SessionComponent.class, EventHandlerTwo.INSTANCE);
        map2.remove(SessionComponent.class);

        map1.put(ActivityComponent.class, EventHandlerThree.INSTANCE);
        map2.remove(ActivityComponent.class);

        registry = new ComponentRegistry(new HashMap(map1), new HashMap(map2), resolver, 16);
    }
}
