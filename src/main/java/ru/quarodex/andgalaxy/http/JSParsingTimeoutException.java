package ru.quarodex.andgalaxy.http;

/**
 * Checked exception with no message, raised when JS parsing takes too long.
 */
public class JSParsingTimeoutException extends Exception {

    /**
     * Constructs a new {@code Exception} that includes the current stack
     * trace.
     */
    public JSParsingTimeoutException() {
    }
}
