/*
 * Runs AcGalaxyBrowserStart under Robolectric and checks which activity it starts next and with
 * which extras. Each test builds the activity fully. It then acts the way the page, the navigation
 * listener or the system would. The JsApi registered on the web view is called directly with JSON
 * action strings. StandIn.start() brings up the service side, so registrations end up in its
 * accounts map. After a good registration, the resulting intent is used to build AcGalaxyLogin,
 * which checks that the new player reaches the login list.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.R;
import standin.StandIn;
import unnamed.AuthData;
import unnamed.BottomSheetAction;
import unnamed.BrowserAssetFile;
import unnamed.CommandDispatcher;
import unnamed.ConfirmationDialogFragment;
import unnamed.JsApi;
import unnamed.NameValuePair;
import unnamed.NullOption;
import unnamed.ShowPanelAction;

/** The web start screen: its page, registration into the login list, back, and recovery by code. */
@RunWith(RobolectricTestRunner.class)
public class AcGalaxyBrowserStartTest {

    /**
     * setup() runs the activity through create, start and resume, so the web view and browser
     * controller exist before a test touches them.
     */
    private static AcGalaxyBrowserStart start() {
        return Robolectric.buildActivity(AcGalaxyBrowserStart.class).setup().get();
    }

    /** The object BrowserTab installed as "galaBrowser": the test calls it as the page's script would. */
    private static JsApi galaBrowser(AcGalaxyBrowserStart screen) {
        // The cast assumes that the object registered under that name implements JsApi.
        return (JsApi) shadowOf(screen.webView).getJavascriptInterface("galaBrowser");
    }

    @Test
    public void showsItsStartPageWhoseRegistrationListsThePlayerAtLogin() throws Exception {
        // The service starts before the screen so that the start page load and the register
        // requests have something to answer them.
        StandIn service = StandIn.start();
        AcGalaxyBrowserStart screen = start();
        // The page reaches the web view inside the template that carries web.css and web.js.
        Await.until(() -> shadowOf(screen.webView).getLastLoadDataWithBaseURL() != null);
        // Only the end of the URL is checked, so the host may be whatever the service uses.
        assertTrue(screen.browserController.currentPage.url.endsWith("/services/?a=start"));
        String shown = shadowOf(screen.webView).getLastLoadDataWithBaseURL().data;
        // The two asset files, indexes 0 and 1, must appear verbatim in the loaded HTML, together
        // with the script call and the register action.
        assertTrue(shown.contains("galaBrowser.action") && shown.contains("register") && shown.contains(new BrowserAssetFile(screen, 0).read())
                && shown.contains(new BrowserAssetFile(screen, 1).read()));

        // Snapshot of the account count, which a refused registration must leave unchanged.
        int accounts = service.accounts.size();
        // The nick parameter is empty, so no account may be created and no screen started.
        galaBrowser(screen).action("{\"action\":\"register\",\"href\":\"https://service.example/services/?a=reg&nick=&pass=x\"}");
        // The refusal shows up on pendingPage, not currentPage, and only after the request
        // completes, so the test polls for it.
        Await.until(() -> screen.browserController.pendingPage != null && screen.browserController.pendingPage.key.contains("nickname is needed"));
        assertEquals(accounts, service.accounts.size());
        // getNextStartedActivity removes the intent it returns, so null here means nothing was
        // started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        galaBrowser(screen).action("{\"action\":\"register\",\"href\":\"https://service.example/services/?a=reg&nick=Nova&pass=n0va-pass\"}");
        // peek leaves the intent queued, so the getNextStartedActivity below still finds it.
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyLogin.class.getName(), next.getComponent().getClassName());
        // afterExit keeps AcGalaxyLogin from resuming a stored planet account by itself, so the
        // login list is shown.
        assertTrue(next.getBooleanExtra("afterExit", false));
        assertTrue(service.accounts.values().stream().anyMatch(account -> account.nick.equals("Nova")));

        // The started intent itself builds the login screen, so the check covers the hand-off and
        // not just the service's account map.
        AcGalaxyLogin login = Robolectric.buildActivity(AcGalaxyLogin.class, next).setup().get();
        // The new player must be the first adapter item, with the same nick and password that were
        // sent in the href.
        AuthData listed = (AuthData) login.userAdapter.items.get(0);
        assertEquals("Nova", listed.name);
        assertEquals("n0va-pass", listed.password);
    }

    @Test
    public void backLeadsToLoginAndAShortRecoveryCodeIsRefused() {
        AcGalaxyBrowserStart screen = start();
        // Seven characters is one short of the eight required, so nothing may start; the looper is
        // idled so that any posted start would already be queued.
        screen.navigationListener.recoverAccount("1234567");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Eight characters is accepted, and the code travels under the recovery extra.
        screen.navigationListener.recoverAccount("ABCD1234");
        assertEquals("ABCD1234", shadowOf(screen).getNextStartedActivity().getStringExtra("recovery"));

        // Back leads to the login list with afterExit set and finishes this screen, so it does not
        // stay on the back stack.
        screen.onBackPressed();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("afterExit", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageActionsReachTheirScreens() throws Exception {
        StandIn.start();
        AcGalaxyBrowserStart screen = start();
        // Commands go straight into jsBridge as objects instead of through the galaBrowser JSON
        // interface.
        CommandDispatcher bridge = screen.browserController.jsBridge;
        // A confirmed panel carries out its own action: here the client settings.
        bridge.dispatchCommand(new ShowPanelAction("https://service.example/services/?a=start", "OK", "No", NullOption.INSTANCE));
        // Idling commits the dialog's fragment transaction, so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmationDialogFragment confirm = (ConfirmationDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("confirmation");
        // requireView throws if the dialog has not created its view yet, which is why the looper
        // was idled first.
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(AcSettings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // A BottomSheetAction with an empty list, then the smile picker; once the looper drains,
        // both must be present as fragments tagged dialog and smileBox.
        bridge.dispatchCommand(new BottomSheetAction("https://service.example/services/?a=start", null, "get", Collections.emptyList(), null, null, null, 0));
        screen.navigationListener.onSmileSelected(smile -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("smileBox"));

        // A link opens in a custom tab; with no app to take it, in AcExternalBrowser; a form post goes there too.
        screen.navigationListener.openUrl("https://portal.example/news");
        // The custom-tabs toolbar colour extra marks this launch as a custom tab.
        assertTrue(shadowOf(screen).getNextStartedActivity().hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));
        // With checkActivities(true), Robolectric refuses starts that no activity resolves, so the
        // same link now falls back to AcExternalBrowser.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.navigationListener.openUrl("https://portal.example/news");
        Intent external = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcExternalBrowser.class.getName(), external.getComponent().getClassName());
        // A plain link reaches AcExternalBrowser with method get.
        assertEquals("get", external.getStringExtra("method"));
        screen.navigationListener.openExternalLinkPost("https://portal.example/pay",
                Arrays.asList(new NameValuePair("sum", "10 RUB"), new NameValuePair("id", "7")));
        // The pairs are form-encoded in order and joined with &, so "10 RUB" becomes 10+RUB and
        // the result reads sum=10+RUB&id=7.
        assertEquals("sum=10+RUB&id=7", shadowOf(screen).getNextStartedActivity().getStringExtra("postparams"));

        // The page's quit action behaves like back: login with afterExit, and this screen
        // finishing.
        galaBrowser(screen).action("{\"action\":\"quit\"}");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AcGalaxyLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("afterExit", false) && screen.isFinishing());
    }
}
