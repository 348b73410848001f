// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase mode of the pay sheet; a stand-in has no quittance mode. */
public final class PurchaseModeProvider {
    public static final class Mode {
        public boolean quittance;
    }

    public Mode getMode() {
        return new Mode();
    }
}
