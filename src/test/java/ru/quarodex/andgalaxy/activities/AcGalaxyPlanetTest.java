/*
 * Robolectric tests of AcGalaxyPlanet against the chat of a StandIn server. @Before starts that
 * server, adds the planet Andromeda and takes the bound service's session; that session is the
 * client the screen follows. online() logs further accounts in, each on its own SvGalaxy unless a
 * session is passed, and records every client it builds so @After can close them all. Tests push
 * protocol lines either from a client's logger or from a planet's send. Delivery is asynchronous,
 * so every effect is waited for with Await.until before it is asserted.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.quarodex.andgalaxy.OnPlanet.join;

import android.os.Looper;
import android.util.SparseArray;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.DbConnection;
import unnamed.RankBadge;
import unnamed.StateLayer;

/** The planet screen's jobs against the stand-in's chat: join a planet, users and objects come and go, select one. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyPlanetTest {
    /**
     * A menu line that only the whois/journal test adds to the chat's menu. closeTheLinks removes
     * it again, because the server lives on across tests.
     */
    private static final String JOURNAL = "0 13 5 1 https://app.example/services/?a=journal 0 :Journal";
    private StandIn standIn;
    private ChatController session;
    private final List<ChatController> clients = new CopyOnWriteArrayList<>();

    @Before
    public void bindTheChatService() throws Exception {
        AcGalaxyPlanet.clickLocked = false; // static: a former test's tap may have left it set
        standIn = StandIn.start();
        standIn.chat.addPlanet("Andromeda");
        // Vega (id 5) is logged in on this session in every test, so the screen shows the planet
        // as Vega sees it.
        session = OnPlanet.boundService().getSession();
    }

    /**
     * Closes the links as connectWithRetries closes a failed one, and waits until the stand-in has let them go; the
     * stand-in outlives the test, so what a test added to it goes too.
     */
    @After
    public void closeTheLinks() throws Exception {
        try {
            Await.closed(clients.toArray(new ChatController[0]));
        } finally {
            standIn.chat.menu.remove(JOURNAL);
            synchronized (standIn.chat) {
                standIn.chat.planets.remove("Lyra");
            }
        }
    }

    /** A client of its own service logged in at the stand-in's chat as ChatConnectionTest logs in (behind the package check). */
    private ChatController online(ChatController chat, String id, String pwd, String nick) throws Exception {
        standIn.addAccount(id, nick, pwd, null);
        // With a null chat, a fresh SvGalaxy is created and its session is taken. This gives the
        // new user a link separate from the screen's own.
        ChatController client = chat != null ? chat : Robolectric.buildService(SvGalaxy.class).create().get().getSession();
        // The client is recorded before the login, so closeTheLinks closes it even when the login
        // or a later assertion fails.
        clients.add(client);
        OnPlanet.logIn(client, Integer.parseInt(id), pwd, nick);
        return client;
    }

    private static String userCount(AcGalaxyPlanet screen) {
        // The subtitle holds the user count followed by a space, which is why the tests compare
        // against "2 " and "1 ".
        return ((TextView) screen.findViewById(R.id.toolbarSubtitle)).getText().toString();
    }

    private static String shownUrl(AcGalaxyPlanet screen) {
        // While no page is loaded this returns "", so the contains checks inside Await.until keep
        // waiting instead of throwing.
        return screen.browser.currentPage == null ? "" : String.valueOf(screen.browser.currentPage.url);
    }

    @Test
    public void theJoinedPlanetShowsItsTitleUsersAndScene() throws Exception {
        join(online(null, "7", "p7", "Rigel"), "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        assertEquals("Andromeda", ((TextView) screen.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals("2 ", userCount(screen));
        // Both users have a badge in the scene, and Andromeda's object 100 is in the fragment's
        // objectsById.
        assertNotNull(screen.planetFragment.planetView.getPlanetHolder(5));
        assertNotNull(screen.planetFragment.planetView.getPlanetHolder(7));
        assertTrue(screen.planetFragment.objectsById.indexOfKey(100) >= 0);
    }

    @Test
    public void twoClientsSeeEachOtherArriveMoveAndLeaveAndOpenTheUsersMenu() throws Exception {
        ChatController rigel = online(null, "7", "p7", "Rigel");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        // Rigel joins while the screen is already open, so his badge arrives asynchronously and
        // has to be awaited.
        join(rigel, "Andromeda");
        assertNotNull("Rigel sees Vega, who was there", rigel.dataModel.getUser(5));
        Await.until(() -> screen.planetFragment.planetView.getPlanetHolder(7) != null);
        assertEquals("2 ", userCount(screen));
        RankBadge badge = screen.planetFragment.planetView.getPlanetHolder(7);
        // Each client moves its own user. Vega's badge for Rigel reaches x 40 in scaled units, and
        // Rigel's model sees Vega at x 30.
        rigel.logger.send("REMOVE 40");
        session.logger.send("REMOVE 30");
        Await.until(() -> badge.endX == 40 * badge.scale && rigel.dataModel.getUser(5).x == 30);
        screen.planetFragment.selectObject(7);
        screen.findViewById(2131361812).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = screen.getSupportFragmentManager().findFragmentByTag("dialogMenu");
        assertEquals(7, menu.requireArguments().getInt("userId"));
        // When Rigel drops his link, the count falls to "1 ". His badge stays in the scene for a
        // while with the portal overlay.
        rigel.disconnect();
        Await.until(() -> "1 ".equals(userCount(screen)));
        assertNotNull("the leaving user's badge gets its portal", screen.planetFragment.planetView.getPlanetHolder(7).overlay);
        // Rigel comes back on a new client. When Vega's session then disconnects, Rigel's model
        // loses user 5.
        ChatController back = online(null, "7", "p7", "Rigel");
        join(back, "Andromeda");
        session.disconnect();
        Await.until(() -> back.dataModel.getUser(5) == null);
    }

    @Test
    public void aSelectedObjectsMenuOpensFromTheToolbar() throws Exception {
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        // Object 100 is selected the same way a user is; its menu lists "Drink" as the first item.
        screen.planetFragment.selectObject(100);
        screen.findViewById(2131361812).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = screen.getSupportFragmentManager().findFragmentByTag("dialogMenu");
        List<MenuAddonItem> items = menu.requireArguments().getParcelableArrayList("adapter");
        assertEquals("Drink", items.get(0).text);
        ListView list = menu.getView().findViewById(R.id.dialog_listview);
        // Tapping the first item has Vega's session send an OBJ_ACT line, and the server records
        // it. Its tail names object 100 and the drink action.
        list.performItemClick(list, 0, -1);
        Await.until(() -> standIn.chat.session("5").received.stream().anyMatch(l -> l.startsWith("OBJ_ACT ") && l.endsWith(" 100 70 drink")));
    }

    @Test
    public void aJoinStoresTheAccountWithThePlayersPicture() throws Exception {
        String picture = "https://pics.example/server_pics/vega.png";
        ChatController vega = online(session, "5", "p5", "Vega");
        // The picture is set after login and before the join, so it can only reach the stored
        // account and the last-label preference through the join.
        standIn.accounts.get("5").picture = picture;
        join(vega, "Andromeda");
        DbConnection accounts = new DbConnection(vega.galaxyService, 19);
        Await.until(() -> accounts.findAccount("5") != null && picture.equals(accounts.findAccount("5").picture));
        assertEquals(picture, vega.galaxyService.getSharedPreferences(vega.galaxyService.getString(R.string.preference_file_key), 0)
                .getString(vega.galaxyService.getString(R.string.last_label_key), null));
    }

    @Test
    public void eachPlanetJoinedInTurnShowsItsOwnUsersAndObjects() throws Exception {
        // Lyra gets object 200 as its first object, so each planet has an object that the other
        // planet lacks.
        standIn.chat.addPlanet("Lyra").objects.set(0, "200 0 1 1 20 0");
        join(online(null, "7", "p7", "Rigel"), "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        for (String planet : new String[] {"Lyra", "Andromeda"}) {
            session.nextRefreshTime = 0; // the client sends joins 3 s apart
            session.join(0, planet);
            boolean lyra = planet.equals("Lyra");
            // On Lyra only Vega is present: the count is "1 ", there is no badge 7, and object 200
            // is there but not 100. On Andromeda every one of these is the other way round.
            Await.until(() -> planet.equals(session.dataModel.galaxyName) && userCount(screen).equals(lyra ? "1 " : "2 ")
                    && (screen.planetFragment.planetView.getPlanetHolder(7) == null) == lyra
                    && (screen.planetFragment.objectsById.indexOfKey(200) >= 0) == lyra
                    && (screen.planetFragment.objectsById.indexOfKey(100) >= 0) != lyra);
            assertEquals("an offline restore shows it", planet, session.galaxyService.getSharedPreferences(screen.getString(R.string.pref_file), 0)
                    .getString(screen.getString(R.string.pref_planet_galaxy_name), null));
        }
    }

    @Test
    public void anObjectInARoomNotYetLoadedWaitsForTheRoomsData() throws Exception {
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        Chat.Planet planet = standIn.chat.planets.get("Andromeda");
        // Room 3 is not defined yet. The model takes object 200 at once, but the scene gives it no
        // layer.
        planet.send("OBJ_ADD 200 3 1 20 0", null);
        Await.until(() -> session.dataModel.getObject(200) != null);
        assertTrue(screen.planetFragment.objectsById.indexOfKey(200) < 0);
        planet.rooms.put("3", "Bench");
        try {
            // Once room 3 is defined and the rooms are sent again, the waiting object gets its
            // layer. The finally block removes the room even if the wait times out.
            planet.defineRooms(null);
            Await.until(() -> screen.planetFragment.objectsById.indexOfKey(200) >= 0);
        } finally {
            planet.rooms.remove("3"); // the stand-in outlives the test
        }
    }

    @Test
    public void aFullPlanetRefusesTheJoinWithItsMessage() throws Exception {
        standIn.chat.addPlanet("Lyra").limit = 1;
        // Rigel fills Lyra's limit of one. Vega's later join is then refused, and the refusal
        // shows as the dialogMessage fragment with the expected string.
        join(online(null, "7", "p7", "Rigel"), "Lyra");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        session.nextRefreshTime = 0; // the client sends joins 3 s apart
        session.join(0, "Lyra");
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("dialogMessage") != null);
        Fragment message = screen.getSupportFragmentManager().findFragmentByTag("dialogMessage");
        assertEquals(screen.getString(2131886609), message.requireArguments().getString("text"));
    }

    @Test
    public void aKickedClientInState5GoesToTheAstral() throws Exception {
        ChatController rigel = online(null, "7", "p7", "Rigel");
        join(rigel, "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        ActivityController<AcGalaxyPlanet> screen = OnPlanet.screen();
        // Rigel kicks Vega, and Vega's session ends up in connectionState 5.
        rigel.logger.send("KICK 5");
        Await.until(() -> session.connectionState == 5);
        // The test expects the resume that follows the pause to send the kicked screen on to
        // AcAstral.
        screen.pause().resume();
        assertEquals(AcAstral.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renameRatingAndAwardReachTheUsersBadge() throws Exception {
        join(online(null, "7", "p7", "Rigel"), "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        RankBadge badge = screen.planetFragment.planetView.getPlanetHolder(7);
        Chat.Planet planet = standIn.chat.planets.get("Andromeda");
        planet.send("NICK 7 Sirius", null);
        planet.send("860 7 600", null);
        planet.send("864 7 1", null);
        // The lines from one planet arrive in order. So once the sparkle from the last line is on,
        // the rename and the rating have been applied as well.
        Await.until(() -> badge.sparkleEnabled);
        assertEquals("Sirius", badge.name);
        assertNotNull("a rating of 600 gives the badge its aura", badge.backLayer);
    }

    @Test
    public void aUsersNewViewsReachItsBadgeAndATypeTheSceneDoesNotDrawIsSkipped() throws Exception {
        join(online(null, "7", "p7", "Rigel"), "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        RankBadge badge = screen.planetFragment.planetView.getPlanetHolder(7);
        Chat.Planet planet = standIn.chat.planets.get("Andromeda");
        // Kind 0 makes both views belong to user 7. View 9's line is the one the scene does not
        // draw; view 8 with its hat part reaches the badge's elements.
        planet.send("ADD_VIEW 0 7 9 3 1", null);
        planet.send("ADD_VIEW 0 7 8 1;hat;0;0;1 2", null);
        Await.until(() -> badge.elements.stream().anyMatch(layer -> ((unnamed.Layer) layer).id == 8));
        planet.send("866 7 0", null); // the user's new look, with both views
        // The new look names both views, but only view 8 becomes a pending layer, because view 9
        // was skipped.
        Await.until(() -> badge.pendingLayers != null && badge.pendingLayers.size() == 1);
    }

    @Test
    public void objectEventsWeatherAndGradientChangeTheScene() throws Exception {
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        PlanetView view = screen.planetFragment.planetView;
        Chat.Planet planet = standIn.chat.planets.get("Andromeda");
        planet.send("OBJ_MOVE 100 40 5 10 300", null);
        planet.send("WEATHER 1", null);
        planet.send("900 ff0000 00ff00 100 1", null); // one stop and the gradient's mode
        // The gradient line is sent last, so waiting for its first color covers the move and the
        // weather that were sent before it.
        Await.until(() -> screen.planetFragment.gradientColors[0] == 0xFFFF0000);
        StateLayer layer = (StateLayer) view.pendingPlanets.get(100);
        assertEquals("the server's x is doubled", 80 * view.density, layer.endX, 0.01);
        assertNotNull("the snow runs", ((SparseArray<?>) screen.planetFragment.viewCache.effects).get(1));
        // an object of a room not loaded yet has no layer to move
        planet.send("OBJ_ADD 200 3 1 20 0", null);
        Await.until(() -> screen.client.dataModel.getObject(200) != null);
        // Object 200 has no layer, so this position change must go through without effect and
        // without breaking the later OBJ_DEL.
        planet.send("OBJ_POS_SET 200 10 5", null);
        planet.send("OBJ_DEL 100", null);
        // A deleted object leaves both the pending map and the drawn planets list.
        Await.until(() -> view.pendingPlanets.get(100) == null && !view.planets.contains(layer));
    }

    @Test
    public void whoisAndTheJournalOpenForTheSelectedUser() throws Exception {
        standIn.chat.menu.add(JOURNAL);
        join(online(null, "7", "p7", "Rigel"), "Andromeda");
        join(online(session, "5", "p5", "Vega"), "Andromeda");
        AcGalaxyPlanet screen = OnPlanet.screen().get();
        screen.planetFragment.selectObject(7);
        MenuAddonItem whois = new MenuAddonItem();
        whois.id = 11;
        whois.action = "";
        // The whois item is selected for user 7, and the browser page it loads carries a=whois and
        // usercur=7.
        screen.onMenuItemSelected(7, 101, whois);
        Await.until(() -> shownUrl(screen).contains("a=whois&usercur=7"));
        // The journal opens from the JOURNAL menu line for user 9, whether or not that user is on
        // the planet.
        screen.openUserJournal(9, true);
        Await.until(() -> shownUrl(screen).contains("a=journal&usercur=9"));
    }
}
