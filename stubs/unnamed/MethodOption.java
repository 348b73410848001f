// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment method row of the list. */
public final class MethodOption implements MethodItem {
    public final Provider method;
    public final boolean selected;
    public final boolean whiteLabelEnabled;

    public MethodOption(Provider method, boolean selected, boolean whiteLabelEnabled) {
        this.method = method;
        this.selected = selected;
        this.whiteLabelEnabled = whiteLabelEnabled;
    }
}
