/*
 * Checks what the planet screen does with lines the server pushes: NOTE popups queued and timed on
 * the main looper, an 850 message sent in two parts and held while the screen is stopped, and the
 * notification permission asked for on joining. Setup logs account 5 in and joins Andromeda.
 * Teardown closes the link, then removes the Lyra planet one test adds, under the server chat
 * object's lock.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;


import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.R;
import standin.Chat;
import standin.StandIn;
import unnamed.BrowserFragment;
import unnamed.ChatController;
import unnamed.PendingMessage;

/** The planet screen's popups (server notes), server messages and the notification permission, from the stand-in's chat. */
@RunWith(RobolectricTestRunner.class)
public class PlanetPopupTest {
    private StandIn standIn;
    private ChatController session;
    private Chat.Session link;
    private ActivityController<AcGalaxyPlanet> screen;

    @Before
    public void vegaOnAPlanet() throws Exception {
        standIn = StandIn.start();
        standIn.chat.addPlanet("Andromeda");
        standIn.addAccount("5", "Vega", "p5", null);
        session = OnPlanet.boundService().getSession();
        link = OnPlanet.logIn(session, 5, "p5", "Vega");
        OnPlanet.join(session, "Andromeda");
        screen = OnPlanet.screen();
    }

    @After
    public void closeTheLink() throws Exception {
        try {
            Await.closed(session);
        } finally {
            synchronized (standIn.chat) {
                standIn.chat.planets.remove("Lyra"); // the stand-in outlives the test
            }
        }
    }

    @Test
    public void serverNotesQueueAndEachHidesAfterItsTime() throws Exception {
        AcGalaxyPlanet planet = screen.get();
        // The first note carries a 2000 ms delay; the second sets none, so it keeps the client's
        // default time.
        link.send(":Galaxy NOTE :{\"text\":\"A gift\",\"bgcolor\":\"#3366cc\",\"delay\":2000}");
        Await.until(() -> planet.messagePopup.isShowing());
        link.send(":Galaxy NOTE :{\"text\":\"Next news\"}");
        // The second note waits in popupQueue while the first is showing.
        Await.until(() -> planet.popupQueue.size() == 1);
        assertEquals("A gift", planet.popupText.getText().toString());

        // After 2000 ms of looper time the first note hides and the queued one takes the popup at
        // once, so the popup still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(planet.messagePopup.isShowing());
        assertEquals("Next news", planet.popupText.getText().toString());
        // 3000 ms more must pass the second note's default time, so the check below needs that
        // default to be at most 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(planet.messagePopup.isShowing());
    }

    @Test
    public void aServerMessageInTwoPartsShowsWhenTheScreenIsBack() throws Exception {
        // Pausing and stopping first means the message arrives while the screen is not visible.
        screen.pause().stop();
        // Both parts share id m1; the second carries an extra 1 field, and the client joins the
        // two texts.
        link.send(":Galaxy 850 m1 :Welcome ");
        link.send(":Galaxy 850 m1 1 :aboard");
        // the client holds the joined message while the screen is away
        Await.until(() -> {
            // Read while holding the list's monitor, because the session adds to it off the test
            // thread.
            synchronized (session.pendingMessages) {
                return session.pendingMessages.stream().anyMatch(m -> ((PendingMessage) m).text.endsWith("Welcome aboard"));
            }
        });
        screen.restart().start().resume();
        // Resuming the screen shows the held message as a fragment tagged "dialogMessage".
        Await.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("dialogMessage") != null);
        // shown as HTML: its link definitions (hlink) make no text of their own
        BrowserFragment message = (BrowserFragment) screen.get().getSupportFragmentManager().findFragmentByTag("dialogMessage");
        assertEquals("Galaxy", message.requireArguments().getString("browser.title"));
        // The pattern accepts exactly two hlink tags, in either of two allowed names and with any
        // values, and then the joined text.
        assertTrue(message.requireArguments().getString("browser.html").matches("(<hlink name=\"huy[ao]\" value=\"[^\"]*\"/>){2}Welcome aboard"));
    }

    @Test
    public void aJoinAsksForNotificationsAndTheGrantReachesTheService() throws Exception {
        AcGalaxyPlanet planet = screen.get();
        standIn.chat.addPlanet("Lyra");
        session.nextRefreshTime = 0; // joins less than 3 s apart are put off
        session.join(0, "Lyra");
        Await.until(() -> shadowOf(planet).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(planet).getLastRequestedPermission();
        // The request code must be the one the screen handles in onRequestPermissionsResult below.
        assertEquals(11680, asked.requestCode);
        NotificationManager manager = (NotificationManager) planet.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling all notifications first proves the one found afterwards was posted in answer
        // to the grant.
        manager.cancelAll();
        // 0 is PackageManager.PERMISSION_GRANTED.
        planet.onRequestPermissionsResult(11680, asked.requestedPermissions, new int[] {0});
        // The service's notification is looked up under the id R.string.app_name.
        assertNotNull(shadowOf(manager).getNotification(R.string.app_name));
    }
}
