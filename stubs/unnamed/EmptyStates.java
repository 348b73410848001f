// Stands for the RuStore Pay SDK (internal part: the bank picker screen's plain states); the payment service itself is not rebuilt.
package unnamed;

/** The bank picker with no banks to offer, or still loading them. */
public enum EmptyStates implements BankScreenState {
    EMPTY,
    LOADING
}
