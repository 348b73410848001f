// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Bonuses can be selected for this order. */
public final class BonusesAvailable implements BonusesSelection {
}
