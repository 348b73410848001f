/*
 * Runs GalaxyBillingService one intent at a time. Each test starts it with an action, takes the
 * intent the service starts itself with next, and feeds that back under a new start id, following
 * the service's own callback chain. billingService and pendingRequests are static, so they are
 * reset before each test, and the queue of started services is cleared. Results are read from
 * stopSelf ids, from lines logged under the GalaxyBilling tag, and from the nonces and completed
 * notification ids the StandIn server keeps.
 */
package ru.quarodex.andgalaxy.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import ru.quarodex.andgalaxy.Await;
import standin.StandIn;

/**
 * The retired Market billing service, started by the actions its onStart reads (as the Market's broadcasts and its
 * own callbacks start it), with the billing server stand-in at billing.example and the Market stand-in, which
 * answers unpaid: a purchase exists only where a test hands the service the Market's signed data itself.
 */
@RunWith(RobolectricTestRunner.class)
public class GalaxyBillingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandIn standIn;

    @Before
    public void startTheStandIns() throws Exception {
        standIn = StandIn.start();
        GalaxyBillingService.billingService = null;
        GalaxyBillingService.pendingRequests.clear();
        // Clears the started-services queue so next() sees only intents from this test.
        shadowOf(app).clearStartedServices();
    }

    /** Starts the service with the intent, as Android does, under the given start id. */
    private GalaxyBillingService start(Intent intent, int startId) {
        intent.setClass(app, GalaxyBillingService.class);
        ServiceController<GalaxyBillingService> service = Robolectric.buildService(GalaxyBillingService.class, intent);
        // create, then startCommand with flags 0 and the given id, which the service later passes
        // to stopSelf.
        service.create().startCommand(0, startId);
        shadowOf(Looper.getMainLooper()).idle(); // the Market's connection arrives
        return service.get();
    }

    /** The next intent with the action the service starts itself with (after the billing server's answer, if any). */
    private Intent next(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        Await.until(() -> {
            // Drains the queue and drops intents with other actions. found[0] ends the loop once a
            // match is taken, and each poll picks up newly started intents.
            for (Intent started; found[0] == null && (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (action.equals(started.getAction())) found[0] = started;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String signedData(long nonce, String... orders) {
        // Builds the JSON the Market signs: a nonce and an orders array.
        return "{\"nonce\":" + nonce + ",\"orders\":[" + String.join(",", orders) + "]}";
    }

    private static String order(int state, String notificationId) {
        // purchaseState 0 shows up as PURCHASED and 1 as CANCELED in the log lines the tests
        // expect.
        return "{\"purchaseState\":" + state + ",\"productId\":\"gold\",\"packageName\":\"ru.quarodex.andgalaxy\","
                + "\"purchaseTime\":1700000000,\"orderId\":\"o-" + notificationId + "\",\"notificationId\":\""
                + notificationId + "\"}";
    }

    private static List<String> recorded() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GalaxyBilling")) lines.add(item.msg);
        return lines;
    }

    /** Hands the Market's PURCHASE_STATE_CHANGED to the service, then the billing server's verdict (action 98768). */
    private GalaxyBillingService purchaseStateChanged(String signedData) throws InterruptedException {
        Intent changed = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                .putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", "sig");
        // Start id 3; the verdict must carry it back in galaxy.startId, so that a later stopSelf
        // ends this start.
        start(changed, 3);
        Intent verdict = next("ru.quarodex.andgalaxy.98768");
        assertEquals(3, verdict.getIntExtra("galaxy.startId", -1));
        // The verdict itself is handled under start id 4.
        return start(verdict, 4);
    }

    @Test
    public void purchaseInformationTakesTheBillingServersNonceToTheMarket() throws Exception {
        start(new Intent("ru.quarodex.andgalaxy.GET_PURCHASE_INFORMATION").putExtra("notification_id", "n1"), 1);
        Intent report = next("ru.quarodex.andgalaxy.98766");
        assertEquals("n1", report.getStringExtra("notification_id"));
        // The nonce passed on is the last one the billing server issued.
        assertEquals((long) standIn.nonces.get(standIn.nonces.size() - 1), report.getLongExtra("galaxy.nonce", -1));

        GalaxyBillingService service = start(report, 2);
        assertNotNull(GalaxyBillingService.billingService);
        assertTrue(GalaxyBillingService.pendingRequests.isEmpty());
        // The service stops itself with the id of the start that carried the report.
        assertEquals(2, shadowOf(service).getStopSelfId());
        assertTrue(recorded().isEmpty());
    }

    @Test
    public void aVerifiedPurchaseIsRecordedAndConfirmedToTheMarket() throws Exception {
        // Registering nonce 77 with the server makes this data verify.
        standIn.nonces.add(77L);
        GalaxyBillingService service = purchaseStateChanged(signedData(77, order(0, "n1")));
        assertEquals(List.of("PURCHASED gold at 1700000000 payload null"), recorded());
        assertEquals(3, shadowOf(service).getStopSelfId()); // the confirmation ran under the change's start id
    }

    @Test
    public void unverifiedDataCountsOnlyCompletedPurchasesAndEveryCancel() throws Exception {
        // Nonce 12345 is unregistered, so the data fails verification. Only n2, which the server
        // knows as completed, and the cancel n3 are logged; n1 is not.
        standIn.completedNotIds.add("n2");
        GalaxyBillingService service = purchaseStateChanged(signedData(12345, order(0, "n1"), order(0, "n2"), order(1, "n3")));
        assertEquals(List.of("PURCHASED gold at 1700000000 payload null", "CANCELED gold at 1700000000 payload null"),
                recorded());
        assertEquals(3, shadowOf(service).getStopSelfId());

        ShadowLog.clear();
        // Cleared so the second run does not find the first run's Market connection.
        GalaxyBillingService.billingService = null;
        // n1 alone is unverified and not completed, so it yields no log line.
        service = purchaseStateChanged(signedData(12345, order(0, "n1")));
        assertTrue(recorded().isEmpty());
        assertFalse(shadowOf(service).isStoppedBySelf()); // nothing to confirm: the Market is not asked
    }

    @Test
    public void missingOrUnreadableSignedDataRestartsTheService() throws Exception {
        // With no signed data the service still starts itself with the verdict action.
        start(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED"), 5);
        assertNotNull(next("ru.quarodex.andgalaxy.98768"));
        // Unparsable data, a lone "{", takes the same path.
        start(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED").putExtra("inapp_signed_data", "{"), 6);
        assertNotNull(next("ru.quarodex.andgalaxy.98768"));
    }

    @Test
    public void confirmedNotificationsStopTheServiceOnceTheMarketAnswers() {
        // CONFIRM_NOTIFICATION carries an array of ids; the stop under id 7 shows the Market
        // answered.
        GalaxyBillingService service = start(new Intent("ru.quarodex.andgalaxy.CONFIRM_NOTIFICATION")
                .putExtra("notification_id", new String[] {"n1", "n2"}), 7);
        assertEquals(7, shadowOf(service).getStopSelfId());
    }
}
