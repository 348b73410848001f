/*
 * Gives script null its conversions as a JsValue. Every JsNull counts as equal to every other, and
 * copy returns the shared NULL_VALUE instead of a new object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Stands for JavaScript null: as a number it is 0, as a string "null", and as a boolean false. */
public final class JsNull implements JsValue {
    public JsNull() {
    }

    @Override
    public Double asNumber() {
        return 0.0d;
    }

    @Override
    public String asString() {
        return "null";
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }

    /**
     * Null yields no iterator, so callers get null rather than an empty one.
     */
    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public JsValue copy() {
        return JsValue.NULL_VALUE;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof JsNull;
    }

    /**
     * All instances are equal, so they must share one hash code, and any constant keeps equals and
     * hashCode consistent.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public JsValue invokeMethod(String name, Scope scope, ArrayList args) {
        throw new IllegalStateException("null has no function ".concat(name));
    }
}
