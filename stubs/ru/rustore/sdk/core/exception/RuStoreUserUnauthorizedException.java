// Stands for the RuStore SDK class ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException (not served by any registry).
package ru.rustore.sdk.core.exception;

public class RuStoreUserUnauthorizedException extends RuStoreException {
    public RuStoreUserUnauthorizedException() {
        super("User is not authorized in RuStore");
    }
}
