/*
 * Each test logs account 5 onto a planet through OnPlanet, then starts a purchase either through
 * the planet's action handler or through a BillingAction on the page bridge. The outcome is
 * observed as a message dialog, a started PayActivity or a RuStore log line. PurchaseSource's
 * availability override is shared static state: the pay-screen test sets it to Available, and
 * @After resets it to null so later tests see the default. launchedPurchase reaches into the pay
 * client's lazily built components to read back the exact parameters the app handed to the SDK.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import standin.StandIn;
import unnamed.BillingAction;
import unnamed.ChatController;
import unnamed.PayClientHolder;
import unnamed.PayComponent;
import unnamed.PayServiceLocator;
import unnamed.PurchaseSource;

/** Purchases from the planet screen through the RuStore pay stand-in, which never pays. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private ChatController chat;
    private AcGalaxyPlanet screen;

    @Before
    public void joinAPlanet() throws Exception {
        PayClientHolder.instance = new PayClientHolder(); // a new process's pay client, on this test's application
        StandIn standIn = StandIn.start();
        // The planet and the account must exist on the server before logIn and join run against
        // it.
        standIn.chat.addPlanet("Andromeda");
        standIn.addAccount("5", "Vega", "p5", null);
        chat = OnPlanet.boundService().getSession();
        OnPlanet.logIn(chat, 5, "p5", "Vega");
        OnPlanet.join(chat, "Andromeda");
        screen = OnPlanet.screen().get();
    }

    @After
    public void closeTheLink() throws Exception {
        // Without this reset the Available override would carry into the next test's
        // unavailable-purchase case.
        PurchaseSource.setAvailabilityForTests(null);
        Await.closed(chat);
    }

    private Intent nextStarted() throws InterruptedException {
        // peek leaves the intent queued; only once one is present is it consumed, so successive
        // calls return started activities in order.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ProductPurchaseParams launchedPurchase() {
        // locator and purchaseInteractor are lazy values that getValue() builds on first use; the
        // casts expose the request the launcher cached for the last purchase.
        PayComponent purchases = (PayComponent) ((PayServiceLocator) PayClientHolder.instance.locator.getValue()).purchaseInteractor.getValue();
        return purchases.launcher.requestStore.cache.entry.request.params;
    }

    @Test
    public void aMenuBillingActionShowsTheErrorWhilePurchasesAreUnavailable() throws Exception {
        ActionModel billing = new ActionModel();
        billing.type = "billing";
        billing.target = "gold";
        // No availability override is set here, so the billing action ends in a message dialog
        // instead of a pay screen.
        screen.onAction(billing, null);
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("dialogMessage") != null);
        Fragment message = screen.getSupportFragmentManager().findFragmentByTag("dialogMessage");
        // The expected text is the resource with its %s placeholder filled by 1.
        assertEquals(screen.getString(2131886583).replace("%s", "1"), message.requireArguments().getString("text"));
    }

    @Test
    public void aPagesPurchaseOpensThePayScreenForTheBuiltPurchaseAndClosingItEndsItUnpaid() throws Exception {
        PurchaseSource.setAvailabilityForTests(PurchaseAvailabilityResult.Available.INSTANCE);
        screen.browser.jsBridge.dispatchCommand(new BillingAction("gold"));
        Intent started = nextStarted();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(SdkTheme.LIGHT, started.getSerializableExtra("SDK_THEME_TAG"));
        ProductPurchaseParams params = launchedPurchase();
        assertEquals("gold", params.getProductId().getValue());
        assertEquals("5", params.getAppUserId().getValue());
        // The developer payload is Base64 of a JSON object holding the numeric user id and the
        // product code; decoding it checks both at once.
        assertEquals("{\"user_id\":5,\"product_code\":\"gold\"}",
                new String(Base64.getDecoder().decode(params.getDeveloperPayload().getValue())));
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, started).setup();
        // The screen must pass this return link on to the pay activity, which shows up as a second
        // PayActivity start.
        screen.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(screen.getPackageName() + "://rustore"))); // back from a bank app
        assertEquals("handed on: the pay screen comes back", PayActivity.class.getName(), nextStarted().getComponent().getClassName());
        Fragment sheet = pay.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        sheet.requireView().findViewById(2131362636).performClick(); // the payment methods sheet's close button
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.get().isFinishing());
        // Taking the pay activity through pause, stop and destroy lets the SDK report the closed
        // sheet as a cancellation.
        pay.pause().stop().destroy();
        Await.until(() -> ShadowLog.getLogsForTag("RuStore").stream() // the purchase's failure listener got the cancel
                .anyMatch(log -> log.throwable instanceof RuStorePaymentException.ProductPurchaseCancelled));
        assertNull("no thanks for a purchase", screen.getSupportFragmentManager().findFragmentByTag("dialogMessage"));
    }
}
