// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreUserBannedException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreUserBannedException extends RuStoreException {
    public RuStoreUserBannedException() {
        super("User is banned in RuStore");
    }
}
