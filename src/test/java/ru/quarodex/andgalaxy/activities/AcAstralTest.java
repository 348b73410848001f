/*
 * Robolectric tests of AcAstral against the StandIn chat. Before each test, the setup adds account
 * 5 and an astral menu line to the chat, binds a service, and logs in from behind the package
 * check through the planet screen's path. It then waits for menu item 20. astral() sends the
 * client to an unknown planet, so the chat moves it to state 5, and then builds the screen. After
 * each test, the link is closed and the menu line removed.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.JsApi;
import unnamed.PageCommittedAction;
import unnamed.PageRecord;
import unnamed.UrlTask;

/** The astral screen, opened by the planet screen while the chat has sent the player to the astral (state 5). */
@RunWith(RobolectricTestRunner.class)
public class AcAstralTest {
    /**
     * Menu line served by the chat; item 20 carries the astral address that the page URL is later
     * built from.
     */
    private static final String ASTRAL = "0 20 1 1 https://app.example/services/?a=astral 0 :Astral";
    private StandIn standIn;
    private Chat.Session link;
    private ChatController session;

    /** Logged in on the stand-in's chat as Vega (5) from behind the package check, as ChatConnectionTest does. */
    @Before
    public void logIn() throws Exception {
        standIn = StandIn.start();
        standIn.addAccount("5", "Vega", "p5", null);
        standIn.chat.menu.add(ASTRAL);
        OnPlanet.learnUserAgent();
        SvGalaxy service = OnPlanet.boundService();
        session = service.getSession();
        link = OnPlanet.connect(session);
        OnPlanet.logInFromTheScreen(service, 5, "p5", "Vega");
        // Waiting for menu item 20 ensures the menu has arrived before any test opens the astral.
        Await.until(() -> session.connectionState == 3 && session.getMenuItem(20) != null);
    }

    @After
    public void close() throws Exception {
        try {
            // Closing runs inside try, so the menu line is removed even when closing fails.
            Await.closed(session);
        } finally {
            standIn.chat.menu.remove(ASTRAL); // the stand-in outlives the test
        }
    }

    /** The stand-in sends the player to the astral (an unknown planet), then the planet screen opens it. */
    private AcAstral astral() throws Exception {
        session.join(0, "Nowhere");
        Await.until(() -> session.connectionState == 5);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AcAstral.class)
                .putExtra("action", "join").putExtra("id", 5).putExtra("pwd", "p5");
        AcAstral screen = Robolectric.buildActivity(AcAstral.class, open).setup().get();
        // 100 ms of simulated time lets the screen's first posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private static boolean shows(AcAstral screen, String tag) {
        // Idling first commits any pending fragment transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void withoutALiveSessionTheScreenReturnsToThePlanet() {
        // No intent extras here, yet the relaunch carries 5 and p5, so the screen takes the
        // account from the logged-in session.
        AcAstral screen = Robolectric.buildActivity(AcAstral.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("join", next.getStringExtra("action"));
        assertEquals(5, next.getIntExtra("id", 0));
        assertEquals("p5", next.getStringExtra("pwd"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theAstralPageOpensByItselfWithTheAccountAndRefreshes() throws Exception {
        AcAstral screen = astral();
        Await.until(() -> screen.pageController.currentPage != null);
        PageRecord page = screen.pageController.currentPage;
        // The page URL appends usercur, userID and password to the menu's astral address; the
        // assertion message shows the actual URL when it differs.
        assertTrue(page.url, page.url.startsWith("https://app.example/services/?a=astral&usercur=5&userID=5&password=p5"));
        // the page's script reports it shown (a web view's commit), which lets the next request through
        screen.pageController.jsBridge.dispatchCommand(new PageCommittedAction(new LinkedHashMap(), 200));
        // The refresh is asked for only after the commit above has let requests through again.
        screen.connectionHandler.onRefreshList();
        // A new record with the same URL means the refresh reloaded the same page.
        Await.until(() -> screen.pageController.pendingPage != null && screen.pageController.pendingPage != page);
        assertEquals(page.url, screen.pageController.pendingPage.url);
    }

    @Test
    public void menuActionsSendCommandsAndOpenTheirDialogs() throws Exception {
        AcAstral screen = astral();
        // With 2 in both the action and the item, the command goes out at once with the target id
        // appended: dance for user 5 becomes MENU_CMD dance 5.
        screen.handleMenuAction(1, 5, 2, new MenuAddonItem(0, 50, 1, 2, "dance", 0, "Dance"));
        Await.until(() -> link.received.contains("MENU_CMD dance 5"));
        // With 4, nothing is sent yet; a dialogInput fragment appears instead.
        screen.handleMenuAction(1, 5, 4, new MenuAddonItem(0, 51, 1, 4, "24", 0, "Your wish"));
        assertTrue(shows(screen, "dialogInput"));
        // With 0, a dialogMenu fragment appears.
        screen.handleMenuAction(1, 5, 0, new MenuAddonItem(0, 40, 1, 0, "", 0, "Dances"));
        assertTrue(shows(screen, "dialogMenu"));
    }

    /** The whole way: sent to the astral by the stand-in, the player sees its page and joins a planet the page lists. */
    @Test
    public void aPlayerSentToTheAstralJoinsAPlanetFromItsPageAndIsBackOnThePlanetScreen() throws Exception {
        // The planet must exist on the chat before the page is built, so that the page lists it.
        standIn.chat.addPlanet("Andromeda");
        AcAstral screen = astral();
        Await.until(() -> screen.pageController.currentPage != null && String.valueOf(screen.pageController.currentPage.key).contains("Andromeda"));
        // The join action is the single-quoted data-action attribute whose value names Andromeda
        // in double quotes.
        Matcher join = Pattern.compile("data-action='([^']*\"Andromeda\"[^']*)'").matcher(screen.pageController.currentPage.key);
        assertTrue(join.find());
        // the page's button hands its join action to the page bridge, as the web view would run its onclick
        ((JsApi) shadowOf(screen.pageController.webView).getJavascriptInterface("galaBrowser")).action(join.group(1));
        // Commits the waiting dialog's transaction at once.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("dialogWaiting"));
        // a join within 3 s of the last one waits for the rest of them (taken as passed: the put-off join goes out)
        assertTrue(session.galaxyService.handler.hasMessages(20150612));
        // Zeroing nextRefreshTime clears the wait, so the put-off join can go out when the delayed
        // message runs.
        session.nextRefreshTime = 0;
        // Three seconds of looper time let the delayed message checked above fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> link.received.contains("JOIN Andromeda") && screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyPlanet.class.getName(), next.getComponent().getClassName());
        assertEquals("join", next.getStringExtra("action"));
        assertEquals(5, next.getIntExtra("id", 0));
        // The relaunch carries the name Vega as well as id 5.
        assertEquals("Vega", next.getStringExtra("name"));
    }

    @Test
    public void chatTextSmilesMessagesSettingsAndLogoutAreRouted() throws Exception {
        AcAstral screen = astral();
        screen.connectionHandler.onMessageSent("PRIVMSG 0 :hello");
        Await.until(() -> link.received.contains("PRIVMSG 0 :hello"));
        // A null smile opens the picker fragment rather than sending anything.
        screen.connectionHandler.onSmileSelected(null);
        assertTrue(shows(screen, "smileBox"));
        // The HTML note appears in a fragment tagged message.
        screen.sessionHandler.showHtmlDialog(new UrlTask("Note", "<b>Welcome</b>"));
        assertTrue(shows(screen, "message"));
        screen.connectionHandler.openSettings();
        assertEquals(AcSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Exit starts the login screen with afterExit set and sends a QUIT line; the QUIT's reason
        // text is not checked.
        screen.connectionHandler.onExitRequested();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("afterExit", false));
        Await.until(() -> link.received.stream().anyMatch(line -> line.startsWith("QUIT")));
    }
}
