// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A bonus in percent. */
public final class PercentBonus extends BonusInfo {
}
