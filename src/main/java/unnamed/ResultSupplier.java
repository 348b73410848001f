/*
 * Declares a no-argument function that returns an Object result.
 */
package unnamed;

public interface ResultSupplier extends ZeroArgFunction{

    Object invoke();

}
