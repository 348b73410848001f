/*
 * An immutable wrapper around a primitive boolean. It converts to number and string, answers only
 * toString calls, and bases equality and hashing on the wrapped value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script boolean: as a number 1 or 0, as a string "true" or "false". */
public final class JsBoolean implements JsValue {
    public final boolean value;

    public JsBoolean(Boolean value) {
        // A null Boolean is stored as false.
        this.value = value == null ? false : value;
    }

    @Override
    public Double asNumber() {
        return this.value ? 1.0d : 0.0d;
    }

    @Override
    public String asString() {
        return Boolean.toString(this.value);
    }

    @Override
    public Boolean asBoolean() {
        return this.value;
    }

    @Override
    public Iterator iterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public JsValue copy() {
        return new JsBoolean(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof JsBoolean && ((JsBoolean) obj).value == this.value);
    }

    @Override
    public int hashCode() {
        // Matches Boolean's hash, so equal values hash alike, as equals requires.
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public JsValue invokeMethod(String name, Scope scope, ArrayList args) {
        // Only toString is callable, as on a number.
        if (!"toString".equals(name)) {
            // Example: calling foo on true throws "true.foo is not a function."; scope and args
            // are never read.
            throw new IllegalArgumentException(asString() + "." + name + " is not a function.");
        }
        return new JsString(asString());
    }

    @Override
    public String toString() {
        return asString();
    }
}
