// Stands for the RuStore SDK class ru.rustore.sdk.reactive.core.TakeCountException (not served by any registry).
package ru.rustore.sdk.reactive.core;

/** A take stream completed before it passed on all the items it was to take. */
public final class TakeCountException extends RuntimeException {
    public TakeCountException(String message) {
        super(message);
    }
}
