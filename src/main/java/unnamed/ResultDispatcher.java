/*
 * One call per value; how the listeners are held is left to implementers.
 */
package unnamed;

/** Hands a value to every listener. */
public interface ResultDispatcher {
    void dispatch(Object value);
}
