/*
 * Two-argument function that also satisfies the zero-argument function type.
 */
package unnamed;

public interface Invoker2 extends ZeroArgFunction {
    Object invoke(Object first, Object second);
}
