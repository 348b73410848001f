/*
 * Drives the planet screen through the menus the server sends after login: each test opens a menu,
 * sheet or panel add-on on AcGalaxyPlanet, picks a row, and waits for the command that choice
 * produces among the session's received lines. Setup logs account 5 in, waits until the menu and
 * both add-on lists have arrived, then joins so a screen exists. Teardown waits for the chat link
 * to close. shown() and choose() idle the main looper so fragment commits and click handlers run
 * before the next assertion. Two tests change the shared server's menu or versions and put them
 * back in finally blocks, because later test classes reuse that server.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.views.GalaxyPopupMenu;
import standin.Chat;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.MenuAddonAdapter;
import unnamed.MenuAddonHolder;
import unnamed.PlanetInfoDialog;
import unnamed.UserListAdapter;
import unnamed.UserListSheet;

/**
 * Menus and add-ons the stand-in sends after login, opened and chosen on the planet screen. The link starts behind
 * the genuine-app check (connect2), as ChatConnectionTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanetMenuTest {
    private Chat server;
    private Chat.Session line;
    private ChatController chat;
    private AcGalaxyPlanet screen;

    @Before
    public void logInAndJoin() throws Exception {
        AcGalaxyPlanet.clickLocked = false; // static: another class's tap may have left it set (its unlock never ran)
        StandIn standIn = StandIn.start();
        server = standIn.chat;
        standIn.addAccount("5", "Vega", "p5", null);
        server.addPlanet("Andromeda");
        OnPlanet.learnUserAgent();
        chat = OnPlanet.boundService().getSession();
        line = OnPlanet.logIn(chat, 5, "p5", "Vega");
        // Item 43 plus two entries in each add-on list mark the whole login menu as arrived;
        // joining before that would let the menu assertions race the login lines.
        Await.until(() -> chat.getMenuItem(43) != null && chat.visibleAddons.size() == 2 && chat.addonMenu.size() == 2);
        OnPlanet.join(chat, null);
        screen = OnPlanet.screen().get();
    }

    @After
    public void closeTheLink() throws Exception {
        Await.closed(chat);
    }

    /**
     * Idling first lets a pending fragment transaction commit, so findFragmentByTag does not
     * return null right after a show call. The planet menu and the personal sheet share the
     * "dialogMenu" tag, so the caller casts to whichever it just opened.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentByTag("dialogMenu");
    }

    /**
     * Each item is cast to MenuAddonItem, so a list holding anything else fails with
     * ClassCastException rather than a text mismatch.
     */
    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) texts.add(((MenuAddonItem) item).text);
        return texts;
    }

    /**
     * Reads rows through getCount and getItem, which gives what the adapter hands its ListView, in
     * display order.
     */
    private static List<String> rows(MenuAddonAdapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        return texts(items);
    }

    private void choose(PlanetInfoDialog dialog, int row) {
        ListView list = dialog.getView().findViewById(R.id.dialog_listview);
        // The list itself is passed as the clicked view. The click's effects are queued on the
        // main looper, which the idle below drains.
        list.performItemClick(list, row, -1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenusAndThePanelShowTheServersItems() {
        screen.showPlanetMenu();
        // Equality means exactly these two rows in this order; an extra row fails.
        assertEquals(List.of("Wave", "Applaud"), rows(((PlanetInfoDialog) shown()).adapter));
        ((PlanetInfoDialog) shown()).dismiss();
        // The planet menu was dismissed just before, so the "dialogMenu" tag now finds the
        // personal sheet.
        screen.showPersonalMenu();
        // containsAll, not equals: the personal menu may hold more items than these three.
        assertTrue(texts(((UserListAdapter) ((UserListSheet) shown()).adapter).items).containsAll(List.of("Dances", "Bank", "News")));
        // Panel buttons follow the add-on order, Shop first and Mail second.
        assertEquals("Shop", ((MenuAddonHolder) screen.panelButtons.get(0)).title.getText().toString());
        assertEquals("Mail", ((MenuAddonHolder) screen.panelButtons.get(1)).title.getText().toString());
    }

    @Test
    public void chosenItemsReachTheServerAsTheLinesTheirTypesBuild() throws Exception {
        screen.showPlanetMenu();
        choose((PlanetInfoDialog) shown(), 0);
        // the target is the one the screen has selected (on joining, the own user)
        int target = screen.menuTargetId;
        // Wave, row 0, reaches the server as "ACTION 61" followed by the target id.
        Await.until(() -> line.received.contains("ACTION 61 " + target));
        // a submenu (type 8) opens its items; its "Waltz" (type 5) is an object action
        screen.performMenuAction(0, 0, 8, chat.getMenuItem(40));
        PlanetInfoDialog submenu = (PlanetInfoDialog) shown();
        assertEquals(List.of("Waltz"), rows(submenu.adapter));
        choose(submenu, 0);
        // The expected line pairs submenu 40 with the target, then 41 and the command word.
        Await.until(() -> line.received.contains("OBJ_ACT 40 " + target + " 41 waltz"));
    }

    @Test
    public void aNewMenusType10ItemsArePublishedAsShortcuts() throws Exception {
        // Dynamic shortcuts count the menu's type-10 items.
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        Await.until(() -> shortcuts.getDynamicShortcuts().size() == 1); // the first login's News
        // A menu line in the server's format whose fourth field, 10, is the type that becomes a
        // shortcut.
        String forum = "0 44 5 10 https://app.example/services/?a=forum 0 :Forum";
        String menuVersion = server.menuVersion;
        server.menu.add(forum);
        // A changed menu version makes the next login take the whole menu from the server, so the
        // new Forum line is seen.
        server.menuVersion = "4";
        try {
            PreferenceManager.getDefaultSharedPreferences(screen).edit().remove("authTime").commit();
            chat.login(5, "p5", "Vega");
            // Two shortcuts: the first login's News plus the new Forum.
            Await.until(() -> shortcuts.getDynamicShortcuts().size() == 2);
        } finally {
            server.menu.remove(forum); // the stand-in outlives the test
            server.menuVersion = menuVersion;
        }
    }

    @Test
    public void aPanelAddOnOfType9ShowsItsItemsInAPopupAndAPickRunsIt() throws Exception {
        // a new add-on list: "More" (type 9) holds "Hug" (type 2, a menu command); a tag on "More" refreshes the panel
        line.send("870 0 302 0 9 more 3 :More");
        line.send("870 302 303 0 2 hug 0 :Hug");
        // 871 ends the list the two 870 lines began.
        line.send("871 4");
        line.send("ADDON_TAG 302 :{}");
        MenuAddonHolder button = (MenuAddonHolder) screen.panelButtons.get(0);
        // The panel is rebuilt off the test thread, so the click waits until the first button
        // holds item 302.
        Await.until(() -> button.item != null && button.item.id == 302);
        button.rootView.performClick();
        // The popup the click just opened is the last entry in popupMenus.
        ListView list = ((GalaxyPopupMenu) screen.popupMenus.getLast()).getListView();
        // Row 0 is Hug; a type 2 item sends MENU_CMD with its command word and the selected
        // target.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Await.until(() -> line.received.contains("MENU_CMD hug " + screen.menuTargetId));
    }

    @Test
    public void storedMenuItemsBecomeShortcutsThatOpenTheirPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the menu this login got (858) is stored in the background; the next login finds its version unchanged (874
        // loads it back, in the background) and a new add-on list, whose end (871) builds the shortcuts. Holding the
        // add-ons lock keeps 871 there until the load is done.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("galaxy.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        int items = server.menu.size(); // the shared stand-in's menu, whatever other classes added to it
        // Waits until the background store has written every menu item as a kind 2 row, so the
        // repeat login has a full menu to load back.
        Await.until(() -> DatabaseUtils.queryNumEntries(db, "menu_items", "kind = 2") == items);
        String addonsVersion = server.addonsVersion;
        server.addonsVersion = "4";
        try {
            synchronized (chat.addonsLock) {
                PreferenceManager.getDefaultSharedPreferences(app).edit().remove("authTime").commit();
                chat.login(5, "p5", "Vega");
                // menuItemsById reaching the full count shows the stored menu was loaded back
                // while 871 still waits on the lock.
                Await.until(() -> chat.menuItemsById.size() == items);
            }
        } finally {
            server.addonsVersion = addonsVersion; // the stand-in outlives the test
        }
        // the loaded menu is the one the menus show again
        assertEquals("News", chat.getMenuItem(43).text);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // News is the only type-10 item in the stored menu, so exactly one shortcut appears.
        Await.until(() -> shortcuts.getDynamicShortcuts().size() == 1);
        ShortcutInfo news = shortcuts.getDynamicShortcuts().get(0);
        assertEquals("News", news.getShortLabel().toString());
        // the launcher brings the running planet screen its intent: it opens the item's page as the account
        screen.onNewIntent(news.getIntent());
        Await.until(() -> screen.browser.currentPage != null);
        // The opened URL adds userID, password and usercur for account 5 to the item's address.
        assertEquals("https://app.example/services/?a=news&userID=5&password=p5&usercur=5", screen.browser.currentPage.url);
    }
}
