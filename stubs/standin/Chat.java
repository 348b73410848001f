// Stand-in for the game's chat server, not the real one: plain TCP on 127.0.0.1 (an ephemeral port), CRLF text
// lines, answering what ChatController sends (IDENT, USER, RECOVER, PING, QUIT, ...) from its own state: the
// StandIn's accounts, its recovery codes and bans, and the sessions online. StandIn.start() starts it.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Chat {
    /** One client connection: what it sent, who logged in on it, and its keep-alive and background state. */
    public static final class Session {
        public final int id;
        public final List<String> received = new CopyOnWriteArrayList<>();
        public volatile String ident;
        public volatile StandIn.Account account;
        public volatile String sessionId;
        /** Logged in with the session id of the account's last login (a reconnect). */
        public volatile boolean resumed;
        public volatile boolean background;
        public volatile int deviceSettings = -1;
        public volatile int pongs;
        public volatile Planet planet;
        final Socket socket;
        final Writer out;

        Session(int id, Socket socket) throws IOException {
            this.id = id;
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        /** Sends one line (CRLF added). */
        public synchronized void send(String line) {
            try {
                out.write(line + "\r\n");
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    /** A planet and the sessions on it (joining comes with the planet work). */
    public static final class Planet {
        public final String name;
        public final List<Session> users = new CopyOnWriteArrayList<>();

        Planet(String name) {
            this.name = name;
        }
    }

    public final int port;
    /** Every connection so far, in order. */
    public final List<Session> sessions = new CopyOnWriteArrayList<>();
    /** The session each logged-in account is on, by account id. */
    public final Map<String, Session> online = new LinkedHashMap<>();
    /** Recovery codes (RECOVER) and the account id each gives back. */
    public final Map<String, String> recoveryCodes = new HashMap<>();
    /** Banned account ids and the reason shown (474). */
    public final Map<String, String> bans = new HashMap<>();
    /** Account ids refused with a server message (452). */
    public final Map<String, String> notices = new HashMap<>();
    /** The session id of each account's last login; logging in again with it resumes that session. */
    public final Map<String, String> sessionIds = new HashMap<>();
    public final Map<String, Planet> planets = new LinkedHashMap<>();
    private final StandIn service;
    private final ServerSocket server;

    Chat(StandIn service) throws IOException {
        this.service = service;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        Thread accept = new Thread(this::accept, "standin-chat");
        accept.setDaemon(true);
        accept.start();
    }

    public synchronized Planet addPlanet(String name) {
        return planets.computeIfAbsent(name, Planet::new);
    }

    /** The session the account is logged in on, or null. */
    public synchronized Session session(String accountId) {
        return online.get(accountId);
    }

    /** The server drops the account's link (closes its socket without a word). */
    public void drop(String accountId) throws IOException {
        Session session = session(accountId);
        if (session != null) session.socket.close();
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = server.accept();
                Session session = new Session(sessions.size() + 1, socket);
                sessions.add(session);
                Thread reader = new Thread(() -> serve(session), "standin-chat-" + session.id);
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Session session) {
        session.send("HAAAPSI " + session.id);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(session.socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null && handle(session, line)) {
            }
        } catch (IOException ignored) {
        } finally {
            leave(session);
        }
    }

    /** Answers one client line; false ends the connection. */
    private boolean handle(Session session, String line) {
        session.received.add(line);
        // ":prefix COMMAND params..." (the prefix only on IDENT)
        String[] words = (line.startsWith(":") ? line.substring(line.indexOf(' ') + 1) : line).split(" ");
        switch (words[0]) {
            case "IDENT":
                session.ident = line.substring(1, line.indexOf(' '));
                return true;
            case "USER":
                if (words.length >= 6) login(session, words[1], words[2], words[5]);
                return true;
            case "RECOVER": {
                String id = words.length > 1 ? recoveryCodes.get(words[1]) : null;
                StandIn.Account account = id == null ? null : account(id);
                if (account == null) session.send(":Recovery 451 0 :Unknown recovery code");
                else session.send("REGISTER " + account.id + " " + account.password + " " + account.nick);
                return true;
            }
            case "PING":
                session.send("PONG");
                return true;
            case "PONG":
                session.pongs++;
                return true;
            case "CLI_BACKGROUND":
                session.background = true;
                return true;
            case "DEVICE_SETTINGS":
                session.deviceSettings = Integer.parseInt(words[1]);
                return true;
            case "QUIT":
                return false;
            default:
                return true;
        }
    }

    /** USER id password flags key session: 999 ends login, or the error the client handles. */
    private void login(Session session, String id, String password, String sessionId) {
        StandIn.Account account = account(id);
        if (session.ident == null || account == null || !account.password.equals(password)) {
            session.send(":Login 451 " + id + " :Wrong password");
            return;
        }
        synchronized (this) {
            if (bans.containsKey(id)) {
                session.send("474 " + id + " :" + bans.get(id));
                return;
            }
            if (notices.containsKey(id)) {
                session.send(":Galaxy 452 :" + notices.get(id));
                return;
            }
            Session current = online.get(id);
            if (current != null && current != session) {
                // the same session id takes the link over (a reconnect); another one finds the account in use
                if (!sessionId.equals(current.sessionId)) {
                    session.send("601 " + id + " :In use");
                    return;
                }
                session.planet = current.planet;
                try {
                    current.socket.close();
                } catch (IOException ignored) {
                }
            }
            session.account = account;
            session.sessionId = sessionId;
            session.resumed = sessionId.equals(sessionIds.put(id, sessionId));
            online.put(id, session);
        }
        session.send(":Galaxy 999 " + id + " :" + account.nick);
    }

    private StandIn.Account account(String id) {
        synchronized (service) {
            return service.accounts.get(id);
        }
    }

    private synchronized void leave(Session session) {
        if (session.account != null) online.remove(session.account.id, session);
        if (session.planet != null) session.planet.users.remove(session);
        try {
            session.socket.close();
        } catch (IOException ignored) {
        }
    }
}
