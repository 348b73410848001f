// Stands for the RuStore SDK (internal part): an app's version code as a value.
package unnamed;

public final class VersionCode {
    public final long value;

    public VersionCode(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VersionCode && ((VersionCode) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "VersionCode(value=" + value + ")";
    }
}
