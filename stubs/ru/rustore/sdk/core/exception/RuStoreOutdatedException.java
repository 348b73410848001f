// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreOutdatedException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreOutdatedException extends RuStoreException {
    public RuStoreOutdatedException() {
        super("RuStore is outdated");
    }
}
