/*
 * Single-method contract for a function of one argument that returns Object.
 */
package unnamed;

/** A function of one argument, called with {@code invoke}. */
public interface UnaryFunction {
    Object invoke(Object p1);
}
