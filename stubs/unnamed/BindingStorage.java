// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the saved card bindings; the stand-in keeps none. */
public final class BindingStorage {
}
