// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment through a chosen bank. */
public final class BankMethod implements Provider {
    public final Bank bank;

    public BankMethod(Bank bank) {
        this.bank = bank;
    }
}
