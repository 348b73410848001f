/*
 * Owns one socket with its reader and writer. open() must succeed before start(), because run()
 * pulls lines through readLine() and passes each to the owner on this thread. Writes may come from
 * any thread and are serialized by the monitor. The open flag is volatile, so every thread sees
 * when a failed read, a failed write or close() has ended the connection.
 */
package ru.quarodex.andgalaxy.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;

import ru.quarodex.andgalaxy.MessageSource;

/**
 * Plain TCP connection to the chat server: lines end with CRLF and are UTF-8. Once started, a
 * thread reads every line and hands it to the owner until the server closes the stream.
 */
public class IrcSocket extends Thread {
    private final MessageSource owner;
    private Socket socket;
    private BufferedReader reader;
    private Writer writer;
    private volatile boolean open;
    /** When the server last showed it is alive (a PING answered). */
    private volatile long lastAlive;

    public IrcSocket(final MessageSource owner) {
        this.owner = owner;
    }

    /** Connects to host:port; false when the connection could not be made. */
    public boolean open(final String host, final int port) {
        try {
            socket = new Socket();
            // The connect attempt gives up after 15 seconds. Both streams use UTF-8 explicitly
            // instead of the platform charset.
            socket.connect(new InetSocketAddress(host, port), 15000);
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            writer = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            open = true;
            // A fresh connection counts as the first sign of life.
            keepAlive();
        } catch (IOException e) {
            e.printStackTrace();
            open = false;
        }
        return open;
    }

    public boolean isOpen() {
        return open;
    }

    public void keepAlive() {
        lastAlive = System.currentTimeMillis();
    }

    /** Sends one line; a failed write closes the connection. */
    public synchronized void write(final String line) {
        // Lines written after the connection has ended are dropped silently.
        if (!open) return;
        try {
            writer.write(line);
            // The CRLF terminator is added here, so callers pass bare lines.
            writer.write("\r\n");
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            close();
        }
    }

    /** Reads the next line, or null once the connection is closed. */
    public String readLine() {
        if (reader == null) return null;
        try {
            final String line = reader.readLine();
            // End of stream marks the connection closed, but leaves closing the socket to run().
            if (line == null) open = false;
            return line;
        } catch (IOException e) {
            open = false;
            return null;
        }
    }

    @Override
    public void run() {
        String line;
        // Each read blocks. handleLine runs on this thread, so a slow handler delays the next
        // line.
        while ((line = readLine()) != null) {
            owner.handleLine(line);
        }
        // Reached on end of stream or on a read error, so the socket is released once reading
        // stops.
        close();
    }

    public void close() {
        // The flag is cleared first so writers stop before the socket goes away. Closing the
        // socket also ends a blocked read on another thread with an exception.
        open = false;
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
