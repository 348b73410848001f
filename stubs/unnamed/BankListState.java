// Stands for the RuStore Pay SDK (internal part: the bank picker screen's list state); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** The bank picker with the banks to choose from. */
public final class BankListState implements BankScreenState {
    public final ArrayList banks;

    public BankListState(ArrayList banks) {
        this.banks = banks;
    }
}
