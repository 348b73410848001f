// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The badge shown next to payment methods. */
public interface BadgeState {
}
