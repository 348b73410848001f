/*
 * Contract only: sending, reading a line, disconnecting and reconnecting. Implementers decide how
 * each call blocks and how it handles errors.
 */
package ru.quarodex.andgalaxy;

/**
 * Outgoing side of the game's IRC connection, attached to the server config it was opened for.
 */
public interface MessageConnection {
    boolean isConnected();

    void sendMessage(String msg);

    String receiveLine();

    void disconnect();

    void reconnect();
}
