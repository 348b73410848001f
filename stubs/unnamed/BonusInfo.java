// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A bonus of a payment method. */
public abstract class BonusInfo {
    public String text;
}
