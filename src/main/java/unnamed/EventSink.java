/*
 * Marker interface that adds nothing to ZeroArgFunction except a distinct type.
 */
package unnamed;

public interface EventSink extends ZeroArgFunction {
}
