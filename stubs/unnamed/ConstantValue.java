// Stands for an internal class of play-services-measurement's script engine (obfuscated there): a constant value.
package unnamed;

public final class ConstantValue implements Value {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }
}
