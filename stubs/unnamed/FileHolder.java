// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the operation a file request runs. */
public final class FileHolder {
    public Operation operation;
}
