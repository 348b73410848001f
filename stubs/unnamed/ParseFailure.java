// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A parse that failed. */
public final class ParseFailure {
    public final Throwable error;

    public ParseFailure(Throwable error) {
        this.error = error;
    }
}
