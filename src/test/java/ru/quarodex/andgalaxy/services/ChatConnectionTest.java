package ru.quarodex.andgalaxy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.UpgradeDialog;

/**
 * The chat connection of SvGalaxy against the stand-in's chat server. ChatController.connectWithRetries checks
 * the app's package name first (a genuine-app check, kept); these tests begin behind it, at connect2.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {
    private final List<Bundle> events = new CopyOnWriteArrayList<>();
    private StandIn standIn;
    private Chat server;
    private SvGalaxy service;
    private ChatController chat;
    private final List<ChatController> controllers = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        standIn = StandIn.start();
        server = standIn.chat;
        standIn.addAccount("5", "Vega", "p5", null);
        OnPlanet.learnUserAgent(); // the app starts at the login screen
        newService();
    }

    /** A new chat service whose controller's events the test collects and whose link it closes. */
    private void newService() {
        service = Robolectric.buildService(SvGalaxy.class).create().get();
        chat = service.getSession();
        chat.events().subscribe(events::add);
        controllers.add(chat);
    }

    /** Closes the test's links as connectWithRetries closes a failed one (no reconnect follows). */
    @After
    public void stop() throws Exception {
        Await.closed(controllers.toArray(new ChatController[0]));
        synchronized (server) {
            server.planets.remove("Lyra");
        }
    }

    private Chat.Session connect() throws Exception {
        return OnPlanet.connect(chat);
    }

    /** The planet screen as onCreate leaves it, with no account, for action=recovery (mode 1) or action=join (mode 2). */
    private AcGalaxyPlanet planet(int loginMode, String recovery) {
        AcGalaxyPlanet planet = OnPlanet.loginScreen(service, loginMode, 0, null, null);
        planet.recoveryKey = recovery;
        return planet;
    }

    private void logIn(int id, String pwd, String name) {
        OnPlanet.logInFromTheScreen(service, id, pwd, name);
    }

    private Bundle event(String name) throws InterruptedException {
        Await.until(() -> names().contains("ru.quarodex.andgalaxy." + name));
        return events.stream().filter(b -> ("ru.quarodex.andgalaxy." + name).equals(b.getString("galaxyEvent"))).findFirst().get();
    }

    private List<String> names() {
        return events.stream().map(b -> b.getString("galaxyEvent")).collect(Collectors.toList());
    }

    @Test
    public void connectReadsTheGreetingAndIdentifies() throws Exception {
        Settings.Secure.putString(service.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        Chat.Session session = connect();
        assertEquals(server.port, chat.socket.getPort());
        assertEquals(String.valueOf(session.id), chat.serverId);
        assertEquals(2, chat.connectionState);
        assertEquals(List.of("ru.quarodex.andgalaxy.connect"), names());
        Await.until(() -> session.ident != null);
        assertEquals(":a1b2c3d4 IDENT " + Build.MODEL.replace(' ', '_') + " -1 0000 1 2 795 :GALA", session.received.get(0));
    }

    @Test
    public void storedCredentialsLogInUntil999() throws Exception {
        Chat.Session session = connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        assertEquals(session, server.session("5"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        assertEquals(session.sessionId, prefs.getString("lastSessionId", null));
        Await.until(() -> session.deviceSettings >= 0 && session.background);
    }

    @Test
    public void loginErrorsAreReportedAsTheClientShowsThem() throws Exception {
        standIn.addAccount("6", "Deneb", "p6", null);
        standIn.addAccount("8", "Altair", "p8", null);
        server.bans.put("6", "Spam");
        server.notices.put("8", "Closed for the night");
        connect();
        logIn(5, "wrong", "Vega");
        assertEquals("Wrong password", event("auth_error").getString("error_text"));
        events.clear();
        logIn(6, "p6", "Deneb");
        assertEquals("Spam", event("banned").getString("error_text"));
        logIn(8, "p8", "Altair");
        assertEquals("Closed for the night", event("auth_error").getString("error_text"));
    }

    @Test
    public void anAccountOnlineElsewhereIsInUse() throws Exception {
        connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        newService();
        connect();
        logIn(5, "p5", "Vega");
        assertEquals(service.getString(R.string.auth_in_use), event("auth_inuse").getString("error_text"));
    }

    @Test
    public void aRecoveryCodeLogsTheAccountIn() throws Exception {
        standIn.addAccount("9", "Sirius", "p9", null);
        server.recoveryCodes.put("ABCD1234", "9");
        Chat.Session session = connect();
        planet(1, "ABCD1234").onReconnect();
        Await.until(() -> chat.connectionState == 3);
        assertEquals(session, server.session("9"));
        assertEquals(9, chat.myUserId);
    }

    @Test
    public void withoutCredentialsTheLoginScreenOpensAfterExit() {
        AcGalaxyPlanet planet = planet(2, null);
        planet.onReconnect();
        Intent next = shadowOf(planet).getNextStartedActivity();
        assertEquals(AcGalaxyLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("afterExit", false));
        assertTrue(planet.isFinishing());
    }

    @Test
    public void theLinkIsKeptAliveAndResumedWithTheKeptSessionId() throws Exception {
        Chat.Session first = connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        chat.setForeground(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        first.send("PING");
        Await.until(() -> first.pongs == 1);
        long heard = chat.lastCommandTime;
        Thread.sleep(5);
        chat.logger.send("PING");
        Await.until(() -> chat.lastCommandTime > heard);

        chat.setForeground(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Await.until(() -> first.received.stream().filter("CLI_BACKGROUND"::equals).count() == 2);

        server.drop("5");
        Await.until(() -> chat.connectionState == 8);
        assertTrue(names().containsAll(List.of("ru.quarodex.andgalaxy.disconnect", "ru.quarodex.andgalaxy.reconnecting")));
        // SvGalaxy reconnects 10 s later through connectWithRetries; from connect2 on:
        PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
        Chat.Session second = connect();
        Await.until(() -> chat.connectionState == 3);
        assertNotSame(first, second);
        assertEquals(second, server.session("5"));
        assertTrue(second.resumed);
    }

    /** The planet screen for action=join, started and bound to the test's service. */
    private ActivityController<AcGalaxyPlanet> screen() {
        OnPlanet.bind(service);
        return OnPlanet.screen();
    }

    /** Logged in and on a planet (a screen bound to a link on no planet connects anew). */
    private Chat.Session onPlanet() throws Exception {
        Chat.Session session = connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        server.addPlanet("Andromeda");
        OnPlanet.join(chat, "Andromeda");
        return session;
    }

    @Test
    public void aReadTimeoutKeepsTheLinkAndItsReader() throws Exception {
        Chat.Session session = connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        assertEquals(180000, chat.socket.getSoTimeout());
        chat.socket.setSoTimeout(50); // the 180 s timeout, shortened: reads time out before the server speaks
        Thread.sleep(300);
        session.send("PING");
        Await.until(() -> session.pongs == 1);
        assertEquals(3, chat.connectionState);
        assertFalse(names().contains("ru.quarodex.andgalaxy.disconnect"));
    }

    @Test
    public void theLastJoinedPlanetIsRestoredOfflineInANewProcessUntilTheLinkIsBack() throws Exception {
        onPlanet();
        server.addPlanet("Lyra");
        chat.nextRefreshTime = 0; // the client sends joins 3 s apart
        chat.join(0, "Lyra");
        SharedPreferences saved = service.getSharedPreferences(service.getString(R.string.pref_file), 0);
        Await.until(() -> "Lyra".equals(saved.getString(service.getString(R.string.pref_planet_galaxy_name), null))
                && "5".equals(saved.getString(service.getString(R.string.pref_planet_id), null)));
        assertEquals("Vega", saved.getString(service.getString(R.string.pref_planet_name), null));
        Await.closed(chat); // the process ends: its link drops without QUIT

        Intent resume = shadowOf(Robolectric.buildActivity(AcGalaxyLogin.class).setup().get()).getNextStartedActivity();
        assertEquals(5, resume.getIntExtra("id", 0));
        newService(); // the new process's service
        OnPlanet.bind(service);
        AcGalaxyPlanet planet = Robolectric.buildActivity(AcGalaxyPlanet.class, resume).setup().get();
        assertEquals(8, chat.connectionState);
        assertEquals("Lyra", chat.dataModel.name);
        assertEquals(View.VISIBLE, planet.offlineGroup.getVisibility());
        // it reconnects by itself, up to the package check (kept); the link then comes from connect2
        Await.pastThePackageCheck(chat);
        assertTrue(names().contains("ru.quarodex.andgalaxy.reconnecting"));

        PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
        Chat.Session session = connect();
        Await.until(() -> names().contains("ru.quarodex.andgalaxy.reconnected") && planet.offlineGroup.getVisibility() == View.GONE);
        assertEquals("Lyra", session.planet.name);
        assertEquals("Lyra", chat.dataModel.galaxyName);
    }

    @Test
    public void everyDropEndsWithTheOfflineBarHiddenOnceTheResumedSessionIsBackOnItsPlanet() throws Exception {
        onPlanet();
        AcGalaxyPlanet planet = screen().get();
        for (int drop = 0; drop < 2; drop++) {
            server.drop("5");
            Await.until(() -> chat.connectionState == 8 && planet.offlineGroup.getVisibility() == View.VISIBLE);
            PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
            Chat.Session resumed = connect();
            Await.until(() -> chat.connectionState == 4 && planet.offlineGroup.getVisibility() == View.GONE);
            assertTrue(resumed.resumed);
        }
    }

    @Test
    public void theServersLogoutForgetsTheAccountAndQuits() throws Exception {
        Chat.Session session = connect();
        logIn(5, "p5", "Vega");
        Await.until(() -> chat.connectionState == 3);
        SharedPreferences saved = service.getSharedPreferences(service.getString(R.string.pref_file), 0);
        saved.edit().putString(service.getString(R.string.pref_planet_id), "5").commit();
        session.send(":Galaxy LOGOUT 5 :Logged out");
        assertEquals("Logged out", event("logout").getString("error_text"));
        Await.until(() -> session.received.contains("QUIT :ds"));
        assertTrue(saved.getAll().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
        Await.until(() -> names().contains("ru.quarodex.andgalaxy.disconnect"));
        assertEquals(6, chat.connectionState);
        assertFalse(names().contains("ru.quarodex.andgalaxy.reconnecting"));
    }

    @Test
    public void pausingTheScreenAfterTheLinkClosedStopsAndUnbindsTheService() throws Exception {
        onPlanet();
        ActivityController<AcGalaxyPlanet> screen = screen();
        assertFalse(shadowOf(service).isStoppedBySelf());
        chat.connectionState = 6; // the link closed
        screen.pause();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(chat.chatDialog.stopRequested);
        assertTrue(shadowOf(service.getApplication()).getUnboundServiceConnections().contains(screen.get()));
    }

    @Test
    public void theServersRateRequestShowsTheUpgradeDialog() throws Exception {
        Chat.Session session = onPlanet();
        AcGalaxyPlanet planet = screen().get();
        session.send("RATE_APP");
        Await.until(() -> planet.getSupportFragmentManager().findFragmentByTag("dialogMessage") instanceof UpgradeDialog);
        assertFalse(planet.getSupportFragmentManager().findFragmentByTag("dialogMessage").requireArguments().getBoolean("oldversion"));
    }

    @Test
    public void aRejoinAfterADropSendsTheRecoveredAccountsHistoryAndEndsTheReconnect() throws Exception {
        standIn.addAccount("9", "Sirius", "p9", null);
        server.recoveryCodes.put("ABCD1234", "9");
        connect();
        AcGalaxyPlanet planet = planet(1, "ABCD1234");
        planet.historyId = "5"; // the account used before the recovery (AcGalaxyLogin's extras)
        planet.historyPassword = "p5";
        planet.onReconnect();
        Await.until(() -> chat.connectionState == 3);
        server.addPlanet("Andromeda");
        OnPlanet.join(chat, "Andromeda");
        server.drop("9");
        Await.until(() -> chat.hasPendingLoad && chat.connectionState == 8);
        PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
        Chat.Session second = connect(); // the resumed session is back on its planet (353..366)
        Await.until(() -> second.received.contains("HISTORY 5 p5"));
        assertTrue(names().contains("ru.quarodex.andgalaxy.reconnected"));
        assertFalse(chat.hasPendingLoad);
    }

    @Test
    public void anObjectAddedWhileItsRoomIsDefinedShowsAtTheRoomsEnd() throws Exception {
        Chat.Session session = onPlanet();
        session.send("OBJ_DEF_ADD 7 0 :Hall");
        session.send("OBJ_ADD 300 7 1 10 0");
        session.send("OBJ_DEF_END 7 1");
        Await.until(() -> events.stream().anyMatch(b -> "ru.quarodex.andgalaxy.obj_add".equals(b.getString("galaxyEvent")) && b.getInt("objectId") == 300));
    }
}
