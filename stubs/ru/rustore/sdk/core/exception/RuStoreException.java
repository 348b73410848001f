// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreException extends RuntimeException {
    public RuStoreException(String message) {
        super(message);
    }
}
