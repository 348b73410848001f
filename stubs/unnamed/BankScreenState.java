// Stands for the RuStore Pay SDK (internal part: the bank picker screen's state); the payment service itself is not rebuilt.
package unnamed;

/** What the bank picker screen shows: EmptyStates.EMPTY, EmptyStates.LOADING or a BankListState. */
public interface BankScreenState {
}
