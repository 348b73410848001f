/*
 * Logs two accounts into one StandIn server: one through the bound service behind the screen, the
 * other through a second SvGalaxy instance. Both are placed on the planet directly in the server's
 * state and by feeding each client the join lines. Tests then act through the screen or a
 * controller and observe the other side: the server session's received lines show what a client
 * sent, and each controller's message log shows what it displayed. Sends are asynchronous, so
 * checks wait with Await.until, and the main looper is idled before the chat adapter or popups are
 * read.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.views.GalaxyEditText;
import ru.quarodex.andgalaxy.services.SvGalaxy;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.ChatItem;
import unnamed.ConfirmDialogFragment;
import unnamed.ConfirmationFragment;
import unnamed.DialogKinds;
import unnamed.FeatureFlag;
import unnamed.MessageDialog;

/** Two clients on one planet of the stand-in: chat lines, mentions, emotions and a kick go from one to the other. */
@RunWith(RobolectricTestRunner.class)
public class PlanetChatTest {
    private Chat server;
    private ChatController vega;
    private ChatController rigel;
    private AcGalaxyPlanet screen;

    @Before
    public void twoClientsOnOnePlanet() throws Exception {
        StandIn standIn = StandIn.start();
        server = standIn.chat;
        standIn.addAccount("5", "Vega", "p5", null);
        standIn.addAccount("7", "Rigel", "p7", null);
        vega = logIn(OnPlanet.boundService(), 5, "p5", "Vega");
        rigel = logIn(Robolectric.buildService(SvGalaxy.class).create().get(), 7, "p7", "Rigel");
        // the planet as the stand-in keeps it, and its lines as each client's reader hands them over
        Chat.Planet andromeda = server.addPlanet("Andromeda");
        // Both server sessions point at the planet and sit in its user list, so lines from one
        // reach the other without a JOIN exchange.
        for (String id : new String[] {"5", "7"}) {
            server.session(id).planet = andromeda;
            andromeda.users.add(server.session(id));
        }
        for (ChatController chat : new ChatController[] {vega, rigel}) {
            // The same reply, join and end-of-list lines go to both controllers, so each holds
            // both users on the same planet state.
            for (String line : new String[] {"353 5 = Andromeda :100 0 1 1 10 0", "332 5 :Andromeda 50 0",
                    "JOIN 5 Vega 0 0", "JOIN 7 Rigel 0 0", "366 5 :End"}) {
                chat.processServerLine(line);
            }
        }
        screen = OnPlanet.screen().get();
    }

    @After
    public void closeLinks() throws Exception {
        // Both clients are closed before the next test starts its own.
        Await.closed(vega, rigel);
    }

    /** connect2 (what follows the package check) to the schema's first chat port, then the login up to 999. */
    private ChatController logIn(SvGalaxy service, int id, String pwd, String nick) throws Exception {
        ChatController chat = service.getSession();
        Chat.Session link = OnPlanet.connect(chat);
        // Authentication waits until the server session has an ident, so the login goes out on an
        // identified link.
        Await.until(() -> link.ident != null);
        // the 3.5 s throttle of repeated logins is taken as passed
        PreferenceManager.getDefaultSharedPreferences(service).edit().remove("authTime").commit();
        chat.authenticate(id, pwd, nick, null);
        // A server session exists under the account id only after the login succeeds, which is
        // what this waits for.
        Await.until(() -> server.session(String.valueOf(id)) != null);
        return chat;
    }

    private List<String> sent(String id, String command) {
        // Every line the server received from that session containing the command text, in order;
        // the match is a substring, not an exact command.
        return server.session(id).received.stream().filter(l -> l.contains(command)).collect(Collectors.toList());
    }

    private static java.util.LinkedList<ChatItem> log(ChatController chat) {
        return chat.dataModel.messageLog.messages;
    }

    @Test
    public void typedLinesReachTheOtherClientMergedAndAnEmptyLineSendsNothing() throws Exception {
        // The empty line is dropped before sending, so exactly one PRIVMSG follows.
        screen.sendChatMessage(0, "");
        screen.sendChatMessage(0, "hello");
        Await.until(() -> log(rigel).stream().anyMatch(m -> m.text.contains("hello")));
        assertEquals(1, sent("5", "PRIVMSG").size());
        // The line ends with the recipient, 0 as passed to sendChatMessage, then the text after
        // the colon.
        assertTrue(sent("5", "PRIVMSG").get(0).endsWith(" 0 :hello"));
        ChatItem shown = log(rigel).stream().filter(m -> m.text.contains("hello")).findFirst().get();
        assertEquals("Vega", shown.senderName);

        // Two lines from Rigel within a minute, with 0 then 1 as the second argument, merge into
        // one adapter item on Vega's screen.
        rigel.sendMessage(null, 0, 0, "hi");
        rigel.sendMessage(null, 1, 0, "how are you");
        Await.until(() -> log(vega).stream().anyMatch(m -> m.text.contains("how are you")));
        shadowOf(Looper.getMainLooper()).idle();
        List<ChatItem> fromRigel = ((List<?>) screen.chatView.adapter.items).stream()
                .map(o -> (ChatItem) o).filter(m -> m.senderId == 7).collect(Collectors.toList());
        assertEquals("two lines within a minute stand in one item", 1, fromRigel.size());
        assertTrue(fromRigel.get(0).text.contains("hi"));
    }

    @Test
    public void playersFallingAsleepInARowStandInOneLine() {
        // Lines are fed straight to Vega's controller with no server involved: user 9 joins, then
        // two SLEEP lines in a row end in the same last log item.
        for (String line : new String[] {"JOIN 9 Deneb 0 0", "SLEEP 9", "SLEEP 7"}) {
            vega.processServerLine(line);
        }
        String shown = log(vega).getLast().text;
        assertTrue(shown, shown.contains("Deneb") && shown.contains("Rigel"));
    }

    @Test
    public void aMentionReachesTheOtherAddressedToThemAndCounted() throws Exception {
        // Addressed to user 7 with the name first: on Rigel it arrives with role 2, flag bit 4 set
        // and one new message counted.
        screen.sendChatMessage(7, "Rigel, look up");
        Await.until(() -> !log(rigel).isEmpty() && log(rigel).getLast().text.contains("look up"));
        ChatItem mention = log(rigel).getLast();
        assertEquals(2, mention.role);
        assertEquals(4, mention.flags & 4);
        assertEquals(1, rigel.newMessageCount);
    }

    @Test
    public void anEmotionReachesTheOtherAndASecondWithinThreeSecondsWaits() throws Exception {
        // Emotion 1003 goes out as EMO 1003; the reset to 0 right after falls inside the
        // three-second window, so no second EMO line is sent yet.
        vega.sendStatus("", 1003, false);
        Await.until(() -> rigel.dataModel.getUser(5).emotionId == 1003);
        vega.sendStatus("", 0, false);
        assertEquals(List.of("EMO 1003"), sent("5", "EMO"));
    }

    @Test
    public void aKickByOneClientPutsTheOtherOffThePlanet() throws Exception {
        // With false as the second argument the action kicks user 7: Rigel's connection state
        // becomes 5, the server clears its planet and Vega's log gets an item of type 4.
        screen.onUserAction(7, false);
        Await.until(() -> rigel.connectionState == 5);
        assertEquals(List.of("KICK 7"), sent("5", "KICK"));
        Await.until(() -> vega.dataModel.messageLog.messages.stream().anyMatch(m -> m.type == 4));
        assertEquals(null, server.session("7").planet);
    }

    @Test
    public void typingSendsTheIndicatorOnceInFiveSecondsAndEnterSendsTheLine() throws Exception {
        // Each append fires the input's text watcher: the typing indicator "0 1" is sent once for
        // both letters, and the newline sends the text typed so far.
        GalaxyEditText input = screen.chatView.planetData.searchInput;
        input.append("h");
        input.append("i");
        input.append("\n");
        Await.until(() -> !sent("5", "PRIVMSG").isEmpty());
        assertEquals(1, server.session("5").received.stream().filter("0 1"::equals).count());
        assertTrue(sent("5", "PRIVMSG").get(0).endsWith(":hi"));
    }

    @Test
    public void aFailedLineIsSentAgainInItsPlaceAndClearEmptiesTheChat() throws Exception {
        screen.sendChatMessage(0, "hello");
        // The last adapter item is the line just sent; its position, a semicolon and its text form
        // the payload of the resend item.
        int position = screen.chatView.adapter.getCount() - 1;
        ChatItem failed = screen.chatView.adapter.getItem(position);
        // Item 25 resends the line: a second PRIVMSG goes out and the old item is removed from the
        // adapter.
        screen.performMenuAction(1, 0, 101, new MenuAddonItem(0, 25, 0, 101, position + ";hello", 0, ""));
        Await.until(() -> sent("5", "PRIVMSG").size() == 2);
        assertTrue(!screen.chatView.adapter.items.contains(failed));

        // This menu action with payload "2" empties both the adapter and the controller's message
        // list.
        screen.performMenuAction(1, 0, 4, new MenuAddonItem(0, 0, 0, 4, "2", 0, ""));
        assertEquals(0, screen.chatView.adapter.getCount());
        assertTrue(((java.util.LinkedList<?>) vega.dataModel.messages.second).isEmpty());
    }

    @Test
    public void aMentionPopsUpOnTheBrowserScreenOnlyWhileMentionsFlagIsOn() throws Exception {
        // With currentScreen 1 the screen is on the browser, where a mention shows in a popup.
        screen.currentScreen = 1;
        rigel.sendMessage(null, 0, 5, "Vega, look up");
        Await.until(() -> screen.messagePopup.isShowing());
        assertTrue(screen.popupText.getText().toString().contains("look up"));
        screen.messagePopup.dismiss();

        ((FeatureFlag) ((GalaxyApplication) screen.getApplication()).flagSettings.flags.get("mentions_flag")).enabled = false;
        rigel.sendMessage(null, 1, 5, "Vega, again");
        Await.until(() -> log(vega).getLast().text.contains("again"));
        // Idling runs anything the incoming message posted, so the not-showing check is not just
        // early.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!screen.messagePopup.isShowing());
    }

    @Test
    public void theOwnersItemsOpDeopInviteAndThePermissionDialogSendTheirCommands() throws Exception {
        // FOUNDER 5 makes Vega the owner, which adds the moderator, invite and kick items to
        // Vega's menu for Rigel.
        vega.processServerLine("FOUNDER 5");
        assertEquals(List.of("Сделать модератором", "Пригласить на планету", "Выгнать"),
                List.of(item(7, 2).text, item(7, 5).text, item(7, 30).text));
        screen.performMenuAction(1, 7, 101, item(7, 2));
        Await.until(() -> vega.dataModel.getUser(7).role == 2);
        // Once Rigel is a moderator, item 7 takes the place of item 2.
        assertEquals("Снять модератора", item(7, 7).text);
        screen.performMenuAction(1, 7, 101, item(7, 7));
        Await.until(() -> vega.dataModel.getUser(7).role == 0);
        screen.performMenuAction(1, 7, 101, item(7, 5));
        screen.performMenuAction(1, 7, 101, item(7, 30));
        shadowOf(Looper.getMainLooper()).idle();
        // The kick item asks first in a ConfirmDialogFragment; with its box checked, pressing its
        // button sends BAN.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialogMessage");
        assertEquals("Выгнать пользователя Rigel с планеты?", dialog.requireArguments().getString("arg_title"));
        dialog.checkBox.setChecked(true);
        dialog.getView().findViewById(2131362080).performClick();
        Await.until(() -> !sent("5", "BAN").isEmpty());
        // The regex keeps exact commands for user 7 in order, so the list proves one of each and
        // their sequence.
        assertEquals(List.of("OP 7", "DEOP 7", "INVITE 7", "BAN 7"), server.session("5").received.stream()
                .filter(l -> l.matches("(OP|DEOP|INVITE|BAN) 7")).collect(Collectors.toList()));
    }

    @Test
    public void anAddressedMessageToAUserNotOnThePlanetAsksToLeaveItForThem() throws Exception {
        // User 9 is not on the planet, so the addressed message is held while a
        // ConfirmationFragment asks first.
        screen.sendChatMessage(9, "Sirius, are you there?");
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("dialogMessage") instanceof ConfirmationFragment);
    }

    /** The item the user menu offers for the target (null when it isn't offered). */
    private MenuAddonItem item(int target, int id) {
        // The set offers no index, so items are found by scanning for a matching id.
        return ((java.util.Set<?>) vega.getUserItems(target)).stream().map(o -> (MenuAddonItem) o)
                .filter(i -> i.id == id).findFirst().orElse(null);
    }

    @Test
    public void anIncomingKickpShowsItsTextAsAnErrorAndPrisonWaitsBehindIt() throws Exception {
        // The KICKP text after the colon is shown as an error dialog, and the client moves to
        // connection state 5.
        server.session("5").send(":Galaxy KICKP 5 :You were kicked");
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("dialogMessage") != null);
        MessageDialog kick = (MessageDialog) screen.getSupportFragmentManager().findFragmentByTag("dialogMessage");
        assertEquals("You were kicked", kick.requireArguments().getString("text"));
        assertEquals(DialogKinds.ERROR, kick.kind);
        assertEquals(5, vega.connectionState);

        // While the kick dialog is showing, the prison dialog waits in pendingDialogs; its text
        // joins the sender's name and the reason.
        server.session("5").send(":Rigel PRISON 0 :spam");
        Await.until(() -> !screen.pendingDialogs.isEmpty());
        MessageDialog prison = (MessageDialog) screen.pendingDialogs.getFirst();
        assertEquals(DialogKinds.IMPRISON, prison.kind);
        assertTrue(prison.requireArguments().getString("text").startsWith("Rigel ")
                && prison.requireArguments().getString("text").endsWith(": spam"));
    }
}
