/*
 * Models the script value undefined with JavaScript's conversions: NaN as a number, "undefined" as
 * text and false as a boolean. Copies return the shared UNDEFINED constant, and calling any method
 * on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsUndefined implements JsValue {
    public JsUndefined() {
    }

    @Override
    public Double asNumber() {
        return Double.NaN;
    }

    @Override
    public String asString() {
        return "undefined";
    }

    @Override
    public Boolean asBoolean() {
        return false;
    }

    @Override
    public Iterator iterator() {
        // There is nothing to iterate, and callers get null rather than an empty iterator, so they
        // must check for it.
        return null;
    }

    @Override
    public JsValue copy() {
        return JsValue.UNDEFINED;
    }

    @Override
    public boolean equals(Object other) {
        // Every JsUndefined instance counts as equal, not just the shared constant.
        return other == this || other instanceof JsUndefined;
    }

    @Override
    public JsValue invokeMethod(String name, Scope ctx, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }
}
