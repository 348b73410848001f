/*
 * Marker interface that extends ZeroArgFunction without adding any members.
 */
package unnamed;

public interface Callback3 extends ZeroArgFunction {
}
