/*
 * Looks up a field or method starting from the target's runtime class and moving up through its
 * superclasses. The first match is made accessible and used on the target. Reflection failures are
 * rethrown wrapped in RuntimeException, and a name found nowhere also throws.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads, writes and calls library members that are not public (package-private or private), by
 * their real names, walking up the superclasses.
 */
public final class LibraryAccess {
    private LibraryAccess() {
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // The nearest declaration wins, so a subclass field hides a superclass field of the same
        // name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static Object get(Object target, String field) {
        try {
            return field(target, field).get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void set(Object target, String field, Object value) {
        try {
            field(target, field).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object call(Object target, String method, Class<?>[] types, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            Method m;
            try {
                // Parameter types must match the declaration exactly, e.g. a method taking int is
                // not found when Integer.class is given.
                m = c.getDeclaredMethod(method, types);
            } catch (NoSuchMethodException e) {
                continue;
            }
            m.setAccessible(true);
            try {
                // An exception thrown by the called method arrives as a RuntimeException wrapping
                // an InvocationTargetException that holds it as the cause.
                return m.invoke(target, args);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException(new NoSuchMethodException(method));
    }
}
