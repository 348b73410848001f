// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A row of the payment methods list that is not a method. */
public final class StaticItem implements MethodItem {
}
