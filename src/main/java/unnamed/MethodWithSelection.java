/*
 * Immutable value pairing a payment method with its selected and white-label flags, with equality,
 * hashing and text form covering all three fields.
 */
package unnamed;

/**
 * Class that defines state (selected/not selected) for payment method
 */
public final class MethodWithSelection implements SelectionState {

    public final Provider method;

    public final boolean selected;

    public final boolean whiteLabelEnabled;

    public MethodWithSelection(Provider method, boolean selected, boolean whiteLabelEnabled) {
        this.method = method;
        this.selected = selected;
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MethodWithSelection)) return false;
        MethodWithSelection that = (MethodWithSelection) obj;
        // The method is compared through ObjectUtils.equal, while the two flags are compared as
        // plain booleans.
        if (!ObjectUtils.equal(method, that.method)) return false;
        if (selected != that.selected) return false;
        return whiteLabelEnabled == that.whiteLabelEnabled;
    }

    @Override
    public final int hashCode() {
        // method must be non-null because hashCode is called on it. Boolean.hashCode gives 1231
        // for true and 1237 for false, so a selected, non-white-label method hashes to (m * 31 +
        // 1231) * 31 + 1237, where m is the method's hash.
        int result = method.hashCode();
        result = result * 31 + Boolean.hashCode(selected);
        return result * 31 + Boolean.hashCode(whiteLabelEnabled);
    }

    @Override
    public final String toString() {
        return "MethodWithSelection(method=" +
                method +
                ", selected=" +
                selected +
                ", whiteLabelEnabled=" +
                whiteLabelEnabled +
                ')';
    }

}
