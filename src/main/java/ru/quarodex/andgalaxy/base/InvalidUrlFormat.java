package ru.quarodex.andgalaxy.base;

/**
 * Checked exception carrying no message; callers react to the type alone.
 */
public final class InvalidUrlFormat extends Exception {

    /**
     * Constructs a new {@code Exception} with the current stack trace.
     */
    public InvalidUrlFormat() {
    }
}
