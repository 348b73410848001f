// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the outcome status of the pay sheet's last payment. */
public final class UserStore {
    public volatile Object status;

    public void setStatus(Object status) {
        this.status = status;
    }
}
