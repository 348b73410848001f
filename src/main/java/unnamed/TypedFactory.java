/*
 * Contract that reports a Class type and creates a TypedHandler from an object.
 */
package unnamed;

public interface TypedFactory {
    Class<?> getType();

    TypedHandler createHandler(Object obj);
}
