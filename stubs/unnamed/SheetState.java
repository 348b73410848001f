// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What the purchase sheet shows. */
public interface SheetState {
}
