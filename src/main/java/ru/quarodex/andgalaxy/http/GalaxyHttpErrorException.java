package ru.quarodex.andgalaxy.http;

/**
 * Checked exception for HTTP error responses, carrying a detail message.
 */
public class GalaxyHttpErrorException extends Exception {

    /**
     * Constructs a new {@code Exception} that includes the current stack
     * trace and the specified detail message.
     *
     * @param message the detail message for this exception.
     */
    public GalaxyHttpErrorException(String message) {
        super(message);
    }
}
