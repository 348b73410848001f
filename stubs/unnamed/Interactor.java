// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A pay-sheet dependency the pay client provides; the stand-in holds nothing. */
public final class Interactor {
    /** Passes a pay-sheet event on to the pay client; the stand-in has no client to tell. */
    public void emit(Object event) {
    }
}
