/*
 * Carries a statement's control-flow outcome as a JsValue, so it can be returned wherever a value
 * is. Only the name means anything: string conversion gives it back, while number, boolean and
 * method use throw IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A control-flow signal of a statement ("continue", "break" or "return"), not a script value. */
public final class JsControl implements JsValue {
    public final String name;

    public JsControl(String name) {
        this.name = name;
    }

    @Override
    public Double asNumber() {
        throw new IllegalStateException("Control is not a double");
    }

    @Override
    public String asString() {
        return this.name;
    }

    @Override
    public Boolean asBoolean() {
        throw new IllegalStateException("Control is not a boolean");
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public JsValue copy() {
        // The name is final and nothing changes it, so handing out the same instance serves as a
        // copy.
        return this;
    }

    @Override
    public JsValue invokeMethod(String name, Scope scope, ArrayList args) {
        throw new IllegalStateException("Control does not have functions");
    }

    @Override
    public String toString() {
        return this.name;
    }
}
