/*
 * Marker subtype of ZeroArgFunction that adds no members of its own.
 */
package unnamed;

public interface ZeroArgAction extends ZeroArgFunction {
}
