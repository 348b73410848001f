/*
 * Signals that a bank application could not be found for a given package name and schema, and
 * keeps the package name readable to callers.
 */
package ru.rustore.sdk.pay.internal;

import ru.rustore.sdk.core.exception.RuStoreException;

public final class BankAppNotFoundException extends RuStoreException {
    public final String packageName;

    public BankAppNotFoundException(String packageName, String schema) {
        super("Cannot find bank app " + packageName + " with schema " + schema);
        this.packageName = packageName;
    }
}
