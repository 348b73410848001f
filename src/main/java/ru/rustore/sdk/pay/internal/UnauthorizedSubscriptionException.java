/*
 * Checked exception thrown when an unauthorized user tries to buy a subscription; it carries the
 * activation URL.
 */
package ru.rustore.sdk.pay.internal;

import ru.rustore.sdk.pay.model.Url;

public final class UnauthorizedSubscriptionException extends Exception {
    public final Url url;

    public UnauthorizedSubscriptionException(Url activateUrl) {
        super("Unauthorized user can not purchase subscription");
        this.url = activateUrl;
    }
}
