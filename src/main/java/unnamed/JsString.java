/*
 * Wraps a Java string as a script value with JavaScript's string conversions, iteration one
 * character at a time, and equality by value. The text never changes, so copy only makes another
 * wrapper around it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** A script string: empty is false, as a number it is 0 when empty, else its parsed value or NaN. */
public final class JsString implements JsValue {
    public final String value;

    public JsString(String value) {
        // A null argument becomes the empty string, so the other methods can use value without
        // checking for null.
        this.value = value == null ? "" : value;
    }

    @Override
    public Double asNumber() {
        if (this.value.isEmpty()) {
            return 0.0d;
        }
        // Double.valueOf ignores surrounding whitespace and takes Java's number syntax, so " 7 "
        // gives 7.0 and "1e3" gives 1000.0, while "abc" throws and ends as NaN.
        try {
            return Double.valueOf(this.value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String asString() {
        return this.value;
    }

    @Override
    public Boolean asBoolean() {
        return !this.value.isEmpty();
    }

    /** Iterates the characters, each as a one-character string. */
    @Override
    public Iterator iterator() {
        return new Iterator<JsValue>() {
            private int index = 0;

            @Override
            public boolean hasNext() {
                return this.index < JsString.this.value.length();
            }

            @Override
            public JsValue next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The current index is read before it advances, so "ab" yields "a" and then "b".
                // charAt walks UTF-16 units, so a character outside the basic plane comes out as
                // two strings.
                int i = this.index;
                this.index = i + 1;
                return new JsString(String.valueOf(JsString.this.value.charAt(i)));
            }
        };
    }

    @Override
    public JsValue copy() {
        return new JsString(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof JsString && this.value.equals(((JsString) obj).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public JsValue invokeMethod(String name, Scope scope, ArrayList args) {
        // toString hands back this same wrapper, because a string is already its own string value.
        if (!"toString".equals(name)) {
            throw new IllegalArgumentException(name + " is not a String function");
        }
        return this;
    }

    @Override
    public String toString() {
        // Quotes are added only for display here, while asString gives the bare text.
        return "\"" + this.value + "\"";
    }
}
