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
        /** The client said QUIT (the player left); a link that ended without it dropped. */
        public volatile boolean quit;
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

    /**
     * A planet and the sessions on it. JOIN answers from it: its objects (353, "id room kind 1 x y" records, at
     * least one), name, user limit and mode (332), and the users on it (JOIN each); refusals: full (471), closed
     * (473, the text given), banned account ids and reasons (474), locked (475, the text given).
     */
    public static final class Planet {
        public final String name;
        public String galaxyName;
        public int limit = 50;
        public int mode;
        public volatile String closed;
        public volatile String locked;
        public final Map<String, String> bans = new HashMap<>();
        public final List<String> objects = new CopyOnWriteArrayList<>(List.of("100 0 1 1 10 0"));
        /** Room (object type) names by id; JOIN defines each after 353 (defineRooms). */
        public final Map<String, String> rooms = new LinkedHashMap<>(Map.of("0", "Fountain"));
        /** Object menus by id ("action :text"): every room offers them all under its one status "idle". */
        public final Map<String, String> objectMenus = new LinkedHashMap<>(Map.of("70", "drink :Drink"));
        public final List<Session> users = new CopyOnWriteArrayList<>();

        Planet(String name) {
            this.name = name;
            this.galaxyName = name;
        }

        /**
         * Its rooms as the client reads them, to the session (null: to all here): OBJ_DEF_ADD room 0 :name, each
         * object menu as OBJ_DEF_MENU_ADD room 0 0 id 0 5 action 0 1 :text (type 5: an action), the status "idle" offering them
         * (OBJ_DEF_STATUS_ADD room 0 1 idle n ids), OBJ_DEF_END room 1; then each object takes "idle" (OBJ_STATUS_SET).
         */
        public void defineRooms(Session to) {
            java.util.function.Consumer<String> out = to != null ? to::send : line -> send(line, null);
            for (Map.Entry<String, String> room : rooms.entrySet()) {
                out.accept("OBJ_DEF_ADD " + room.getKey() + " 0 :" + room.getValue());
                objectMenus.forEach((id, menu) -> out.accept("OBJ_DEF_MENU_ADD " + room.getKey() + " 0 0 " + id
                        + " 0 5 " + menu.replace(" :", " 0 1 :")));
                out.accept("OBJ_DEF_STATUS_ADD " + room.getKey() + " 0 1 idle " + objectMenus.size() + " "
                        + String.join(" ", objectMenus.keySet()));
                out.accept("OBJ_DEF_END " + room.getKey() + " 1");
            }
            for (String object : objects) out.accept("OBJ_STATUS_SET " + object.split(" ")[0] + " 1 idle");
        }

        /** Sends the line to every session on the planet but one (null: to all). */
        public void send(String line, Session except) {
            for (Session user : users) {
                if (user != except) user.send(line);
            }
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
    /**
     * Menus and add-ons. After 999: the planet menu ("853", then "852 id group flags :text" each; its items send
     * ACTION id target). FWLISTVER v: "874" (load the stored menu) for v = menuVersion, else "858 parent id icon type
     * action priority :text" each, then "859 menuVersion". ADDONS v: "875" for v = addonsVersion, else "870 ..." each
     * (same fields), then "871 addonsVersion". ACTION, OBJ_ACT and OBJ_UACT get "850 :answer" for the item's answer.
     */
    public final List<String> planetMenu = new CopyOnWriteArrayList<>(List.of("61 0 0 :Wave", "62 0 0 :Applaud"));
    public final List<String> menu = new CopyOnWriteArrayList<>(List.of("0 40 5 8 dances 3 :Dances",
            "40 41 5 5 waltz 2 :Waltz", "0 42 5 1 https://app.example/services/?a=bank 1 :Bank",
            "0 43 5 10 https://app.example/services/?a=news 0 :News"));
    public final List<String> addons = new CopyOnWriteArrayList<>(List.of(
            "0 300 0 1 https://app.example/services/?a=shop 2 :Shop", "0 301 0 1 https://app.example/services/?a=mail 1 :Mail"));
    public volatile String menuVersion = "3";
    public volatile String addonsVersion = "3";
    public final Map<String, String> answers = new HashMap<>(Map.of("61", "You wave", "41", "You waltz"));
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
                session.quit = true;
                return false;
            case "FWLISTVER":
                list(session, words.length > 1 ? words[1] : "", menuVersion, menu, "858", "859", "874");
                return true;
            case "ADDONS":
                list(session, words.length > 1 ? words[1] : "", addonsVersion, addons, "870", "871", "875");
                return true;
            case "ACTION":
            case "OBJ_ACT":
            case "OBJ_UACT": {
                // the item id: ACTION item target; OBJ_ACT object target item data; OBJ_UACT object item target n params
                int at = words[0].equals("ACTION") ? 1 : words[0].equals("OBJ_ACT") ? 3 : 2;
                String answer = words.length > at ? answers.get(words[at]) : null;
                if (answer != null) session.send(":Galaxy 850 :" + answer);
                return true;
            }
            case "JOIN":
                if (session.account != null) join(session, words.length > 1 ? words[1] : null);
                return true;
            case "REMOVE":
                // the client moves itself: REMOVE x goes to the others on its planet as REMOVE id x
                if (session.planet != null && words.length > 1) session.planet.send("REMOVE " + session.account.id + " " + words[1], session);
                return true;
            case "PRIVMSG":
            case "EMO":
            case "KICK":
            case "BAN":
            case "OP":
            case "DEOP":
                relay(session, line, words);
                return true;
            default:
                return true;
        }
    }

    /**
     * Chat, emotions and moderation go to the clients on the sender's planet: PRIVMSG counter target :text to the
     * others as PRIVMSG from nick target :text; EMO id [:name] to all as [:auto ]863 from id :name; KICK/BAN id to
     * all as :nick KICK id 0 1 0 0 (the user then leaves the planet); OP/DEOP id to all as sent.
     */
    private void relay(Session session, String line, String[] words) {
        Planet planet = session.planet;
        if (planet == null || session.account == null || words.length < 2) return;
        String from = session.account.id;
        String out;
        Session kicked = null;
        int colon = line.indexOf(" :");
        String text = colon < 0 ? "" : line.substring(colon + 2);
        switch (words[0]) {
            case "PRIVMSG":
                out = "PRIVMSG " + from + " " + session.account.nick + " " + (words.length > 2 ? words[2] : "0") + " :" + text;
                break;
            case "EMO":
                out = (line.startsWith(":auto ") ? ":auto " : "") + "863 " + from + " " + words[1] + " :" + text;
                break;
            case "KICK":
            case "BAN":
                kicked = session(words[1]);
                out = ":" + session.account.nick + " " + words[0] + " " + words[1] + " 0 1 0 0";
                break;
            default:
                out = words[0] + " " + words[1];
        }
        planet.send(out, "PRIVMSG".equals(words[0]) ? session : null);
        if (kicked != null && kicked.planet == planet) {
            planet.users.remove(kicked);
            kicked.planet = null;
        }
    }

    /**
     * JOIN [planet] (none: the session's planet, else the first one): the refusal from the planet's state, or 353,
     * the rooms, 332, JOIN for each user there (the session's own user among them), then the session's own JOIN, 366; the
     * others there get the session's JOIN, those on the planet it left its PART. An unknown planet gets 403.
     */
    private void join(Session session, String name) {
        String me = session.account.id;
        Planet planet;
        synchronized (this) {
            planet = name != null ? planets.get(name)
                    : session.planet != null ? session.planet : planets.values().stream().findFirst().orElse(null);
            if (planet == null) {
                session.send(":Galaxy 403 " + me + " :No such planet");
                return;
            }
            if (planet.bans.containsKey(me)) {
                session.send(":Galaxy 474 " + me + " :" + planet.bans.get(me));
                return;
            }
            if (planet.closed != null) {
                session.send(":Galaxy 473 " + me + " :" + planet.closed);
                return;
            }
            if (planet.locked != null) {
                session.send(":Galaxy 475 " + me + " :" + planet.locked);
                return;
            }
            if (!planet.users.contains(session) && planet.users.size() >= planet.limit) {
                session.send(":Galaxy 471 " + me + " :Planet is full");
                return;
            }
            if (session.planet != planet) part(session);
            session.planet = planet;
            session.send(":Galaxy 353 " + me + " = " + planet.galaxyName + " :" + String.join(" ", planet.objects));
            planet.defineRooms(session);
            session.send(":Galaxy 332 " + me + " :" + planet.name + " " + planet.limit + " " + planet.mode);
            boolean arrives = !planet.users.contains(session);
            if (arrives) planet.users.add(session);
            for (Session user : planet.users) session.send("JOIN " + user.account.id + " " + user.account.nick + " 0 0");
            String joined = "JOIN " + me + " " + session.account.nick + " 0 0";
            session.send(joined);
            if (arrives) planet.send(joined, session);
            session.send(":Galaxy 366 " + me + " :End");
        }
    }

    /** The session leaves its planet: the others there get its PART. */
    private synchronized void part(Session session) {
        Planet planet = session.planet;
        if (planet != null && planet.users.remove(session)) {
            planet.send("PART " + session.account.id + " 0 1 0 0", null);
        }
    }

    /** A menu or add-on list: "same" for the client's version, else each item and the end with the version. */
    private static void list(Session session, String version, String current, List<String> items, String item, String end, String same) {
        if (version.equals(current)) {
            session.send(same);
            return;
        }
        for (String line : items) session.send(item + " " + line);
        session.send(end + " " + current);
    }

    /**
     * USER id password flags key session: 999 ends login (an account whose last link dropped without QUIT is back on the
     * planet that link was on), or the error the client handles.
     */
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
            // an account whose last link dropped (no QUIT) goes back to the planet that link was on, whatever its session id
            if (session.planet == null) {
                for (Session earlier : sessions) {
                    if (earlier != session && earlier.account == account) session.planet = earlier.quit ? null : earlier.planet;
                }
            }
        }
        session.send(":Galaxy 999 " + id + " :" + account.nick);
        session.send("853");
        for (String item : planetMenu) session.send("852 " + item);
        if (session.planet != null) join(session, session.planet.name);
    }

    private StandIn.Account account(String id) {
        synchronized (service) {
            return service.accounts.get(id);
        }
    }

    private synchronized void leave(Session session) {
        if (session.account != null) online.remove(session.account.id, session);
        part(session);
        try {
            session.socket.close();
        } catch (IOException ignored) {
        }
    }
}
