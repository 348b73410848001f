/*
 * Static helper with a private constructor, so it is never instantiated; decode returns its
 * argument unchanged.
 */
package ru.quarodex.andgalaxy;

/**
 * Turns the text part of an IRC line into the string the game shows. Lines are already read as
 * UTF-8 by the socket, so the text is kept as it came.
 */
public final class MessageDecoder {
    private MessageDecoder() {
    }

    public static String decode(final String text) {
        return text;
    }
}
