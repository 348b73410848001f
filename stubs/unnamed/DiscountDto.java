// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The discount part of the service's answer. */
public final class DiscountDto {
}
