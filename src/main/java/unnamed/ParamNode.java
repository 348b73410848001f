/*
 * A Node carrying an untyped key and value, both freely reassignable.
 */
package unnamed;

/** A node holding one key and its value; it renders as key=value. */
public class ParamNode extends Node {
    public Object key;
    public Object value;
}
