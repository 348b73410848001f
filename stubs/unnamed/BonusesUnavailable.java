// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Bonuses can't be selected for this order. */
public final class BonusesUnavailable implements BonusesSelection {
}
