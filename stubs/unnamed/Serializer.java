// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state of a purchase flow. */
public interface Serializer {
}
