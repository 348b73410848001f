// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** One row of the payment methods list. */
public interface MethodItem {
}
