// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A reference to one of the FlagHolder sentinels. */
public final class FlagRef {
    public FlagHolder flag;

    public FlagRef(FlagHolder flag) {
        this.flag = flag;
    }
}
