// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PackageName;

/** The bank chosen for a fast payment system payment. */
public final class SbpBankSelection {
    public PackageName packageName;
    public BankInfo bankInfo;
    public Bank bank;
}
