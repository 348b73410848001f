/*
 * Drives the planet screen's in-app browser end to end under Robolectric. Each test logs account 5
 * into a running StandIn server and joins a planet. It then pushes work in one of three ways: as
 * server lines sent over the account's session, as ActionModel objects handed to screen.onAction,
 * or as JSON strings passed to the page's galaBrowser script object. Results are polled with
 * Await.until on shownPage, on the server's recorded pageRequests and uploads, on
 * screen.currentScreen, or on fragment tags. The server outlives each test, so setup adds the
 * extra planet and share item and teardown removes them.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.http.ConfirmationModel;
import standin.StandIn;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import unnamed.BrowserBottomSheetFragment;
import unnamed.ChatController;
import unnamed.EndPageLoadingAction;
import unnamed.JsApi;
import unnamed.JsBridgeHelper;

/** The planet screen's in-app browser against the stand-in: pages, page actions and photo upload. */
@RunWith(RobolectricTestRunner.class)
public class PlanetBrowserTest {
    /**
     * Tests append a page name after p=, and the server's page for it contains "page <name> of
     * <account name>"; for example, p=news read by account 5 shows "page news of Vega".
     */
    private static final String PAGE = "https://service.example/services/?a=page&p=";
    /** The menu item a shared image goes to (id 24): its action is the upload address. */
    private static final String SHARE_ITEM = "0 24 5 1 https://service.example/services/?a=upload_photo&userID=5&password=p5 0 :Photo";
    private StandIn standIn;
    private ChatController session;
    /**
     * Set in setup only after login and join, so every test starts with the client already on
     * Andromeda.
     */
    private AcGalaxyPlanet screen;

    @Before
    public void joinAndShowThePlanet() throws Exception {
        // The server must hold both planets, the account and the share item before the client logs
        // in and joins.
        standIn = StandIn.start();
        standIn.chat.addPlanet("Andromeda");
        standIn.chat.addPlanet("Lyra");
        standIn.addAccount("5", "Vega", "p5", null);
        standIn.chat.menu.add(SHARE_ITEM);
        session = OnPlanet.boundService().getSession();
        OnPlanet.logIn(session, 5, "p5", "Vega");
        OnPlanet.join(session, "Andromeda");
        screen = OnPlanet.screen().get();
    }

    @After
    public void closeTheLink() throws Exception {
        // finally lets the server cleanup run even when closing the session fails, so later tests
        // still start from the same planets and menu.
        try {
            Await.closed(session);
        } finally {
            standIn.chat.menu.remove(SHARE_ITEM); // the stand-in outlives the test
            // The planets change is made under the lock on standIn.chat, unlike the menu change
            // above.
            synchronized (standIn.chat) {
                standIn.chat.planets.remove("Lyra");
            }
        }
    }

    private String shownPage() {
        // Gives "" when no page is shown, so the contains() checks in Await.until keep waiting
        // instead of throwing on null.
        return screen.browser.currentPage == null ? "" : String.valueOf(screen.browser.currentPage.key);
    }

    /**
     * Builds the ActionModel that onAction takes; the tests use flag "1" to replace the shown page
     * and "0" to keep it in the history.
     */
    private static ActionModel action(String type, String target, String flag, String extra) {
        ActionModel model = new ActionModel();
        model.type = type;
        model.target = target;
        model.flag = flag;
        model.extra = extra;
        return model;
    }

    @Test
    public void aBrowserLineOpensThePageWithTheAccountAndTheToolbarReturnsToThePlanet() throws Exception {
        standIn.chat.session("5").send("BROWSER 1 service.example/services/?a=page&p=news");
        Await.until(() -> shownPage().contains("page news of Vega"));
        // The client added the account to a bare server address: the last recorded request carries
        // userID=5, password p5 and usercur=5.
        assertTrue(standIn.pageRequests.get(standIn.pageRequests.size() - 1).contains("userID=5&password=p5&usercur=5"));
        // A BROWSER line with 1 switches the screen to 1; the later "BROWSER 0 -" line switches it
        // back to 0.
        assertEquals(1, screen.currentScreen);
        screen.onBackPressed(); // back past the first page leaves the browser on no page
        Await.until(() -> screen.browser.currentPage == null);
        // Selecting menu item 60065 switches the screen back to 0 straight away, with no wait
        // needed.
        screen.onOptionsItemSelected(new RoboMenuItem(60065));
        assertEquals(0, screen.currentScreen);
        standIn.chat.session("5").send("BROWSER 1 service.example/services/?a=page&p=again");
        Await.until(() -> shownPage().contains("page again of Vega") && screen.currentScreen == 1);
        standIn.chat.session("5").send("BROWSER 0 -");
        Await.until(() -> screen.currentScreen == 0);
    }

    @Test
    public void pageActionsDoWhatTheScreenAndTheDispatcherSay() throws Exception {
        screen.onAction(action("get", PAGE + "first", "1", ""), null);
        Await.until(() -> shownPage().contains("page first of Vega"));
        screen.onAction(action("get", PAGE + "second", "1", ""), null); // flag 1 replaces the page: no wait for the old one's report
        Await.until(() -> shownPage().contains("page second of Vega"));
        session.nextRefreshTime = 0; // the client sends joins 3 s apart
        screen.onAction(action("join", "Lyra", "", "0"), null);
        Await.until(() -> standIn.chat.session("5").planet.name.equals("Lyra"));
        ConfirmationModel confirm = new ConfirmationModel();
        confirm.title = confirm.message = confirm.buttonText = confirm.acceptText = confirm.cancelText = "Sure?";
        screen.onAction(action("get", PAGE + "x", "1", ""), confirm); // confirm: asked first, not yet loaded
        // Running the main looper commits the pending fragment transaction, so the confirmation
        // dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("dialogConfirm"));
    }

    @Test
    public void aCameraPhotoIsPostedToThePagesAddress() throws Exception {
        int before = standIn.uploads.size();
        // A photo action starts the camera for a result; the test reads the output URI from that
        // intent and serves bytes for it itself.
        screen.onAction(action("photo", "https://service.example/services/?a=upload_photo&userID=5&password=p5", "0", ""), null);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the media entry the code made for the photo
        shadowOf(screen.getContentResolver()).registerInputStream(shot,
                new ByteArrayInputStream("JPEG-FROM-THE-CAMERA".getBytes(StandardCharsets.UTF_8)));
        // Result code -1 is RESULT_OK, which lets the client read the registered stream and post
        // it.
        shadowOf(screen).receiveResult(camera, -1, null);
        Await.until(() -> standIn.uploads.size() == before + 1);
        // uploads persists across tests, so index `before` picks this test's upload; ISO_8859_1
        // maps each byte to one char, so the marker text is found in the raw body.
        assertTrue(new String(standIn.uploads.get(before), StandardCharsets.ISO_8859_1).contains("JPEG-FROM-THE-CAMERA"));
    }

    @Test
    public void anImageSharedIntoTheAppIsPostedToTheMenusUploadAddress() throws Exception {
        File photo = File.createTempFile("shared", ".jpg");
        Files.write(photo.toPath(), "JPEG-BYTES-SHARED-IN".getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.fromFile(photo);
        // A SEND intent carrying an image stream, as another app would share it.
        Intent share = new Intent("android.intent.action.SEND").setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        share.setClipData(ClipData.newRawUri("", uri)); // as the system hands EXTRA_STREAM over
        int before = standIn.uploads.size();
        // Sharing goes to the menu item with id 24 from SHARE_ITEM, whose action is the upload
        // address; the screen ends on the browser (screen 1).
        screen.onNewIntent(share);
        Await.until(() -> standIn.uploads.size() == before + 1);
        assertTrue(new String(standIn.uploads.get(before), StandardCharsets.ISO_8859_1).contains("JPEG-BYTES-SHARED-IN"));
        assertEquals(1, screen.currentScreen);
    }

    @Test
    public void aSheetMenuItemOpensTheBottomSheetWithItsPageAndTheCloseButtonHidesIt() throws Exception {
        // Menu item 70 opens the in-screen browserSheet on its page; the account name in the shown
        // page proves the account was added.
        screen.performMenuAction(1, 5, 7, new MenuAddonItem(0, 70, 5, 7, PAGE + "sheet", 0, "Sheet"));
        Await.until(() -> screen.browserSheet.browser.currentPage != null
                && String.valueOf(screen.browserSheet.browser.currentPage.key).contains("page sheet of Vega"));
        // An open sheet has state 2 with the scrim visible; the close button sets state 1 and
        // hides the scrim at once, on the same thread.
        assertEquals(2, screen.browserSheet.state);
        assertEquals(View.VISIBLE, screen.browserSheet.scrim.getVisibility());
        screen.browserSheet.closeButton.performClick();
        assertEquals(1, screen.browserSheet.state);
        assertEquals(View.GONE, screen.browserSheet.scrim.getVisibility());
    }

    @Test
    public void aPageSheetMenuItemOpensTheBrowserSheetFragmentWhichClosesItself() throws Exception {
        // Item 71 instead shows a BrowserBottomSheetFragment tagged "dialog", and idling the
        // looper commits it.
        screen.performMenuAction(1, 5, 6, new MenuAddonItem(0, 71, 5, 6, PAGE + "over&userID=5&password=p5", 0, "Over"));
        shadowOf(Looper.getMainLooper()).idle();
        BrowserBottomSheetFragment sheet = (BrowserBottomSheetFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        Await.until(() -> sheet.browserUI.currentPage != null && String.valueOf(sheet.browserUI.currentPage.key).contains("page over of Vega"));
        sheet.close();
        // close() is awaited rather than asserted at once, since the fragment's removal is not
        // finished when it returns.
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void aServersSheetThatCameWhileThePlanetWasAwayOpensOnReturn() throws Exception {
        // While the screen is paused, the BOX sheet from the server is queued in
        // session.pendingSheets instead of being shown.
        ActivityController<AcGalaxyPlanet> away = OnPlanet.screen().pause();
        standIn.chat.session("5").send("BOX 1 1 :{\"url\":\"" + PAGE + "news\"}");
        Await.until(() -> session.pendingSheets.size() == 1);
        // Resuming the same controller shows the queued sheet as the "dialog" fragment.
        away.resume();
        Await.until(() -> away.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof BrowserBottomSheetFragment);
    }

    /** The object BrowserTab installed as "galaBrowser": the test calls it as the page's script would. */
    private JsApi galaBrowser() {
        // The shadow WebView keeps the objects the code registered, so the test gets the same
        // JsApi instance a page's script would call.
        return (JsApi) shadowOf(screen.browser.webView).getJavascriptInterface("galaBrowser");
    }

    @Test
    public void aStandInPagePostsAndJoinsAPlanetThroughTheBridge() throws Exception {
        // The server's planets page carries galaBrowser.action calls and a Lyra link; its text
        // confirms the bridge markup is served.
        screen.onAction(action("get", "https://service.example/services/?a=planets", "1", ""), null);
        Await.until(() -> shownPage().contains("galaBrowser.action") && shownPage().contains(">Lyra<"));
        galaBrowser().action("{\"action\":\"post\",\"href\":\"https://service.example/services/?a=page&p=posted\"}");
        // A post does not load the new page at once: the browser first asks the old page about
        // itself with this script URL, and it waits for that answer.
        Await.until(() -> "javascript:getPageInformation('new_page');".equals(shadowOf(screen.browser.webView).getLastLoadedUrl()));
        assertTrue(standIn.pageRequests.get(standIn.pageRequests.size() - 1).contains("p=posted&userID=5"));
        galaBrowser().pageInformation("{\"action\":\"\",\"postparams\":\"\",\"scroll\":\"0\"}"); // the page's answer to getPageInformation
        Await.until(() -> shownPage().contains("page posted of Vega"));
        // The postparam form "q"="moon"& is parsed into a map, and the page is requested with it,
        // so the server echoes {q=moon}.
        galaBrowser().action("{\"action\":\"post\",\"href\":\"" + PAGE + "form\",\"postparam\":\"\\\"q\\\"=\\\"moon\\\"&\",\"history\":\"1\"}");
        Await.until(() -> shownPage().contains("page form of Vega with {q=moon}")); // with parameters: posted with them
        session.nextRefreshTime = 0; // the client sends joins 3 s apart
        galaBrowser().action("{\"action\":\"join\",\"planet\":\"Lyra\"}");
        // A join through the bridge moves the server session to Lyra and returns the screen to 0.
        Await.until(() -> standIn.chat.session("5").planet.name.equals("Lyra") && screen.currentScreen == 0);
    }

    @Test
    public void aPageLoadedWithHistoryShowsWhenTheOldPageReportsItselfAndBackReturnsToIt() throws Exception {
        screen.onAction(action("get", PAGE + "first", "1", ""), null);
        Await.until(() -> shownPage().contains("page first of Vega"));
        // With flag 0 the first page stays shown until it reports itself, so its state can be
        // saved in the history.
        screen.onAction(action("get", PAGE + "second", "0", ""), null); // flag 0: the first page goes to the history
        Await.until(() -> "javascript:getPageInformation('new_page');".equals(shadowOf(screen.browser.webView).getLastLoadedUrl()));
        assertTrue(shownPage().contains("page first of Vega"));
        // The report saves the old page's scroll of 120 and its parameters q=moon; back later
        // restores them as status 120 and header q.
        galaBrowser().pageInformation("{\"action\":\"\",\"postparams\":\"\\\"q\\\"=\\\"moon\\\"&\",\"scroll\":\"120\"}");
        Await.until(() -> shownPage().contains("page second of Vega"));
        screen.onAction(action("back", "", "", ""), null);
        Await.until(() -> shownPage().contains("page first of Vega"));
        assertEquals(120, screen.browser.currentPage.status);
        assertEquals("moon", screen.browser.currentPage.headers.get("q"));
    }

    @Test
    public void aPagesShowsmilesShowsTheSmilesPanelAndAPickGoesIntoItsElement() throws Exception {
        // showsmiles opens the emoji panel and remembers the target element msg and cursor
        // position 2.
        galaBrowser().action("{\"action\":\"showsmiles\",\"elementid\":\"msg\",\"cursorposition\":\"2\"}");
        Await.until(() -> screen.emojiPanel.getVisibility() == View.VISIBLE); // what BrowserTab.needSmiles shows
        screen.onEmojiSelected(":)");
        // The pick is inserted through evaluated script that names the stored element, the cursor
        // position and the emoji.
        assertTrue(shadowOf(screen.browser.webView).getLastEvaluatedJavascript().contains("getElementById(\"msg\"),parseInt(\"2\"),\":)\")"));
    }

    @Test
    public void aPagesBackExitAndConfirmReachTheBrowserAndTheScreen() throws Exception {
        screen.onAction(action("get", PAGE + "first", "1", ""), null);
        Await.until(() -> shownPage().contains("page first of Vega"));
        // Back on the first and only page leaves the browser empty, just as the screen's back key
        // does.
        galaBrowser().action("{\"action\":\"back\"}"); // back past the first page leaves the browser on no page
        Await.until(() -> screen.browser.currentPage == null);
        screen.onAction(action("get", PAGE + "second", "1", ""), null);
        Await.until(() -> shownPage().contains("page second of Vega"));
        galaBrowser().action("{\"action\":\"exit\"}");
        Await.until(() -> screen.browser.currentPage == null);
        // confirmaction is itself a JSON string, escaped inside the outer one, and is run only
        // after the dialog is accepted.
        galaBrowser().action("{\"action\":\"confirm\",\"text\":\"Sure?\",\"confirmaction\":\"{\\\"action\\\":\\\"get\\\",\\\"href\\\":\\\"" + PAGE + "agreed\\\"}\"}");
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("confirmation") != null);
        screen.onPermissionResult(true); // the dialog's yes: the confirmed action is carried out
        Await.until(() -> shownPage().contains("page agreed of Vega"));
    }

    @Test
    public void aPagesLinksRegisterPhotoPickAndSettingsReachTheirScreens() throws Exception {
        galaBrowser().action("{\"action\":\"extlink\",\"href\":\"https://portal.example/help\"}");
        assertEquals(Uri.parse("https://portal.example/help"), shadowOf(screen).getNextStartedActivity().getData());
        // extlinkpost opens AcExternalBrowser with the URL and form-encoded parameters, so
        // "sum"="10 RUB"& becomes sum=10+RUB.
        galaBrowser().action("{\"action\":\"extlinkpost\",\"href\":\"https://portal.example/pay\",\"postparam\":\"\\\"sum\\\"=\\\"10 RUB\\\"&\"}");
        Intent post = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcExternalBrowser.class.getName(), post.getComponent().getClassName());
        assertEquals("https://portal.example/pay sum=10+RUB", post.getStringExtra("URL") + " " + post.getStringExtra("postparams"));
        // Without a postparam, the external browser still gets the URL.
        galaBrowser().action("{\"action\":\"extlinkpost\",\"href\":\"https://portal.example/bare\"}");
        assertEquals("https://portal.example/bare", shadowOf(screen).getNextStartedActivity().getStringExtra("URL"));
        // register loads the page through the browser with the account added, as the server's
        // recorded request shows.
        galaBrowser().action("{\"action\":\"register\",\"href\":\"" + PAGE + "signup\",\"param\":\"x\"}");
        Await.until(() -> standIn.pageRequests.stream().anyMatch(r -> r.contains("p=signup&userID=5")));
        // buildUrl adds the account only for the service's own host; another host's address comes
        // back unchanged.
        assertEquals("https://elsewhere.test/signup", screen.browser.jsBridge.buildUrl("https://elsewhere.test/signup")); // another site gets no account
        // JsBridgeHelper parses endpageloading JSON straight into its action; the hlinks object
        // becomes a name-to-link map, so "shop" maps to PAGE + "shop".
        EndPageLoadingAction loaded = (EndPageLoadingAction) new JsBridgeHelper(0).createAction("{\"action\":\"endpageloading\",\"body-offset-height\":\"10\","
                + "\"body-scroll-top\":\"0\",\"refresh-on-back\":\"1\",\"hlinks\":{\"shop\":\"" + PAGE + "shop\"}}");
        assertEquals(PAGE + "shop", loaded.params.links.get("shop").link);
        // pickphoto first asks for image read permission (request code 671); after the grant it
        // opens the picker (request code 668).
        galaBrowser().action("{\"action\":\"pickphoto\",\"href\":\"https://service.example/services/?a=upload_photo&userID=5&password=p5\",\"postparam\":\"\\\"album\\\"=\\\"moons\\\"\"}");
        assertEquals(671, shadowOf(screen).getLastRequestedPermission().requestCode); // the read permission first
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        screen.onRequestPermissionsResult(671, new String[] {"android.permission.READ_MEDIA_IMAGES"}, new int[] {0});
        assertEquals(668, shadowOf(screen).getNextStartedActivityForResult().requestCode); // then the gallery
        File photo = File.createTempFile("picked", ".jpg");
        Files.write(photo.toPath(), "JPEG-PICKED".getBytes(StandardCharsets.UTF_8));
        int before = standIn.uploads.size();
        // Delivering the picker's result by hand posts the chosen file with the page's album=moons
        // parameter, which the server records in the body.
        screen.onActivityResult(668, -1, new Intent().setData(Uri.fromFile(photo))); // posted with the page's parameters
        Await.until(() -> standIn.uploads.size() == before + 1);
        assertTrue(new String(standIn.uploads.get(before), StandardCharsets.ISO_8859_1).contains("moons"));
        galaBrowser().action("{\"action\":\"clientsettings\"}");
        assertEquals(AcSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
