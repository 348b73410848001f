// Stands for the RuStore Pay SDK (internal part: the bank picker's view model); the payment service itself is not rebuilt.
package unnamed;

/** The bank picker's view model type; EmptyStateViewModel is the one the screen creates. */
public abstract class BankViewModel extends DisposableViewModel {
}
