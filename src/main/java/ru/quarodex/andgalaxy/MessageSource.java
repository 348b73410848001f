/*
 * Producer and consumer contract: handleLine is the producer side fed by the socket, hasMessages
 * and nextMessage are the consumer side, and parseMessage is a separate splitting step.
 */
package ru.quarodex.andgalaxy;

/**
 * Incoming side of the game's IRC connection: the socket hands each read line to
 * {@link #handleLine}, and the game takes queued lines out in arrival order.
 */
public interface MessageSource {
    void handleLine(String line);

    boolean hasMessages();

    String nextMessage();

    /** Splits an IRC line into prefix, command, parameters and text. */
    String[] parseMessage(String message);
}
