// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Gives one SDK object on request. */
public interface ScopeProviderHolder {
    Object get();
}
