/*
 * Shared steps for tests that need a logged-in client on the StandIn chat. They bind a SvGalaxy
 * service for screens and connect a ChatController straight to the first configured chat server.
 * Further steps log in, join a planet, or build the planet screen, either fully or only as
 * onCreate would leave it. connect, logIn and join are meant to run in that order, each waiting
 * through Await for the controller's connectionState to advance.
 */
package ru.quarodex.andgalaxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.ChatServer;
import unnamed.PortEntry;

/**
 * The steps that bring a client onto a planet of the stand-in's chat as the app takes them. ChatController.connectWithRetries
 * checks the app's package name first (a genuine-app check, kept); these begin behind it, at connect2.
 */
public final class OnPlanet {
    private OnPlanet() {
    }

    /** The login screen after an exit, as the app starts: it learns the web view's user agent the requests send. */
    public static void learnUserAgent() {
        Robolectric.buildActivity(AcGalaxyLogin.class, new Intent().putExtra("afterExit", true)).setup();
    }

    /** The service, bound for the screens the test starts. */
    public static SvGalaxy bind(SvGalaxy service) {
        Application app = RuntimeEnvironment.getApplication();
        // After this call, every bindService for SvGalaxy in the test receives this instance's
        // binder, so screens and test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SvGalaxy.class), service.onBind(null));
        return service;
    }

    /** A new chat service, bound for the screens the test starts. */
    public static SvGalaxy boundService() {
        return bind(Robolectric.buildService(SvGalaxy.class).create().get());
    }

    /** What connectWithRetries does after the check: connect2 to the schema's first chat server and port. Returns the stand-in's side. */
    public static Chat.Session connect(ChatController chat) throws Exception {
        Chat server = StandIn.start().chat;
        // Reads the application's net service config; the cast requires the test application to be
        // a GalaxyApplication.
        ChatServer host = (ChatServer) ((GalaxyApplication) RuntimeEnvironment.getApplication()).getNetService().config().chatServers.get(0);
        PortEntry port = host.ports.get(0);
        chat.connect2(host.host, port.port, port.secure);
        // The newest session is assumed to be this client's, which holds only while a single
        // client connects at a time.
        return server.sessions.get(server.sessions.size() - 1);
    }

    /** Connects and logs in up to the server's 999 (state 3); the 3.5 s throttle of repeated logins is taken as passed. */
    public static Chat.Session logIn(ChatController chat, int id, String pwd, String nick) throws Exception {
        Chat.Session link = connect(chat);
        PreferenceManager.getDefaultSharedPreferences(chat.galaxyService).edit().remove("authTime").commit();
        chat.login(id, pwd, nick);
        // If the server never answers the login, the state stays below 3, and until fails after 20
        // s.
        Await.until(() -> chat.connectionState == 3);
        return link;
    }

    /** Joins the planet and waits until the client is on it. */
    public static void join(ChatController chat, String planet) throws InterruptedException {
        chat.join(0, planet);
        // Both conditions must hold; isInPlanet alone is not taken as proof that the join
        // finished.
        Await.until(() -> chat.isInPlanet && chat.connectionState == 4);
    }

    /** The planet screen for action=join as Vega (5), started on the bound service. */
    public static ActivityController<AcGalaxyPlanet> screen() {
        Intent join = new Intent(RuntimeEnvironment.getApplication(), AcGalaxyPlanet.class)
                .putExtra("action", "join").putExtra("id", 5).putExtra("pwd", "p5").putExtra("name", "Vega");
        ActivityController<AcGalaxyPlanet> screen = Robolectric.buildActivity(AcGalaxyPlanet.class, join).setup();
        // 500 ms of simulated main-looper time lets the delayed posts from onCreate run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    /** The planet screen as onCreate leaves it for action=join (login mode 2) or action=recovery (mode 1), on the service's binder. */
    public static AcGalaxyPlanet loginScreen(SvGalaxy service, int loginMode, int id, String pwd, String name) {
        // get() without setup() constructs the activity but never runs onCreate, so the fields
        // below are set by hand to what onCreate would give them.
        AcGalaxyPlanet planet = Robolectric.buildActivity(AcGalaxyPlanet.class).get();
        planet.binder = service.binder;
        planet.loginMode = loginMode;
        planet.myId = id;
        planet.myPassword = pwd;
        planet.myName = name;
        return planet;
    }

    /** Logs in as the planet screen does on "connect"; the 3.5 s throttle of repeated logins is taken as passed. */
    public static void logInFromTheScreen(SvGalaxy service, int id, String pwd, String name) {
        PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
        // onReconnect then logs in through the service's binder in mode 2, the join path.
        loginScreen(service, 2, id, pwd, name).onReconnect();
    }
}
