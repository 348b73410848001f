/*
 * Holds one int, passing it to ValueHolder and keeping its own copy, which getValue returns.
 */
package unnamed;

public final class IntValue
extends ValueHolder {

    public final int value;

    public IntValue(int value) {
        super(value);
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
