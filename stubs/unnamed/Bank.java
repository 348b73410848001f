// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A bank offered for a bank payment. */
public final class Bank {
    public final String name;

    public Bank(String name) {
        this.name = name;
    }
}
