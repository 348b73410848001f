/*
 * Declares a type extending ZeroArgFunction without adding any members of its own.
 */
package unnamed;

public interface BrowserCallbacks extends ZeroArgFunction {
}
