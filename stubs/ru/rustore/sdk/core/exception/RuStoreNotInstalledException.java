// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreNotInstalledException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreNotInstalledException extends RuStoreException {
    public RuStoreNotInstalledException() {
        super("RuStore is not installed");
    }
}
