// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Refreshes the SDK authorization. */
public interface AuthService {
    void refresh();
}
