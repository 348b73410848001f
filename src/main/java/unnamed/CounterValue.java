/*
 * Mutable, serializable int holder whose text form is its decimal value, so 7 prints "7".
 */
package unnamed;

import java.io.Serializable;

public final class CounterValue implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
