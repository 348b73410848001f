/*
 * Holds a host and port, plus one mutable connection slot filled by attach. A later attach
 * replaces the connection attached earlier.
 */
package ru.quarodex.andgalaxy;

/**
 * The chat server the game connects to through {@link SvCListen}, and the connection opened for it.
 */
public class ServerConfig {
    private final String host;
    private final int port;
    private MessageConnection connection;

    public ServerConfig(final String host, final int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void attach(final MessageConnection connection) {
        this.connection = connection;
    }
}
