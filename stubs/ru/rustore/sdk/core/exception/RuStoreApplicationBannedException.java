// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreApplicationBannedException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreApplicationBannedException extends RuStoreException {
    public RuStoreApplicationBannedException() {
        super("Application is banned in RuStore");
    }
}
