// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What the buyer may do with the bonuses of an order. */
public interface BonusesSelection {
}
