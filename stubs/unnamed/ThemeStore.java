// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the pay sheet's theme. */
public final class ThemeStore {
    public final ThemeHolder holder = new ThemeHolder();
}
