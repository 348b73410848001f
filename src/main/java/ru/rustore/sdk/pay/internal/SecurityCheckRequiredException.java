/*
 * Checked exception that carries the URL where an unauthorized user must pass a security check.
 */
package ru.rustore.sdk.pay.internal;

import ru.rustore.sdk.pay.model.Url;

public final class SecurityCheckRequiredException extends Exception {
    public final Url url;

    public SecurityCheckRequiredException(Url checkUrl) {
        super("Unauthorized user must pass security check.");
        this.url = checkUrl;
    }
}
