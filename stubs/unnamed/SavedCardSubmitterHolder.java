// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the submitter of saved-card payments. */
public final class SavedCardSubmitterHolder {
    public SavedCardSubmitter submitter;

    public interface SavedCardSubmitter {
        void submit(SavedCardToken token, boolean confirmed);
    }
}
