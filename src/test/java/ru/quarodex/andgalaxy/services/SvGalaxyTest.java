package ru.quarodex.andgalaxy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import android.content.SharedPreferences;
import android.util.Pair;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import standin.StandIn;
import unnamed.ChatController;
import unnamed.FeatureFlag;
import unnamed.ItemValue;
import unnamed.KeySigner;
import unnamed.UserRegistry;

/** The chat service: its control actions and the notifications it posts. */
@RunWith(RobolectricTestRunner.class)
public class SvGalaxyTest {

    private static SvGalaxy start(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SvGalaxy.class).setAction(action);
        return Robolectric.buildService(SvGalaxy.class, intent).create().startCommand(0, 1).get();
    }

    /** The session as it stands once logged in as user 42 (what follows the package check). */
    private static ChatController loggedIn(SvGalaxy service) {
        ChatController session = service.getSession();
        session.myUserId = 42;
        session.lastCommand = "Star";
        session.dataModel = new UserRegistry(null);
        return session;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The intent the notification's tap starts (the last of its stack). */
    private static Intent tap(Notification notification) {
        java.util.List<Intent> saved = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? java.util.List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : java.util.Arrays.asList(shadowOf(notification.contentIntent).getSavedIntents());
        return saved.get(saved.size() - 1);
    }

    @Test
    public void theForegroundNotificationShowsTheStatusAndOpensThePlanet() {
        SvGalaxy service = start(null);
        loggedIn(service).statusText = "Planet Star";
        service.startForegroundNotification();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("galaxy_main", shown.getChannelId());
        assertEquals("Planet Star", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = tap(shown);
        assertEquals(AcGalaxyPlanet.class.getName(), open.getComponent().getClassName());
        assertEquals("return", open.getStringExtra("action"));
        assertEquals(42, open.getIntExtra("id", 0));
        assertEquals("android.intent.action.ACTION_SHUTDOWN",
                shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());
    }

    @Test
    public void mentionsFromAnotherUserPostOneNotificationWithTheLastLines() {
        SvGalaxy service = start(null);
        ChatController session = loggedIn(service);
        session.processServerLine("PRIVMSG 7 Vega 42 :hello");
        Notification first = shadowOf(notifications()).getNotification(2131886666);
        assertEquals("galaxy_mentions", first.getChannelId());
        assertEquals(AcGalaxyPlanet.class.getName(), tap(first).getComponent().getClassName());

        session.processServerLine("PRIVMSG 8 Rigel 42 :are you there");
        Notification second = shadowOf(notifications()).getNotification(2131886666);
        CharSequence[] lines = second.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(2, lines.length);
        assertTrue(lines[0].toString().contains("hello"));
        assertTrue(lines[1].toString().contains("are you there"));
        assertEquals("return", tap(second).getStringExtra("action"));
    }

    @Test
    public void mentionsPostNothingWhenNotificationsAreOff() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_notification", false).commit();
        SvGalaxy service = start("ru.quarodex.andgalaxy.update_settings");
        loggedIn(service).processServerLine("PRIVMSG 7 Vega 42 :hello");
        assertNull(shadowOf(notifications()).getNotification(2131886666));
    }

    @Test
    public void anEventNotificationOpensItsPageAndStatusZeroRemovesIt() {
        SvGalaxy service = start(null);
        loggedIn(service);
        service.showEventNotification("Your crop is ready", 5, 3, "https://app.example/farm", false, false);
        Notification shown = shadowOf(notifications()).getNotification(R.string.app_name + 5);
        assertEquals("galaxy_events", shown.getChannelId());
        Intent open = tap(shown);
        assertEquals("browser", open.getStringExtra("action"));
        assertEquals("https://app.example/farm", open.getStringExtra("url"));
        service.showEventNotification("Your mail came", 6, 3, "https://app.example/mail", false, false);
        assertEquals("the first still opens its own page", "https://app.example/farm", tap(shown).getStringExtra("url"));

        service.showEventNotification("Your crop is ready", 5, 0, null, false, false);
        assertNull(shadowOf(notifications()).getNotification(R.string.app_name + 5));
    }

    @Test
    public void theTimeoutQuitsTheChatAndStopsTheService() {
        SvGalaxy service = start(null);
        ChatController session = loggedIn(service);
        service.onTimeout(1, 0);
        assertTrue(session.shuttingDown);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void reconnectStopsAtThePackageCheck() throws Exception {
        StandIn.start();
        SvGalaxy service = start("ru.quarodex.andgalaxy.reconnect");
        ChatController session = service.getSession();
        Await.pastThePackageCheck(session);
        assertEquals(1, session.disconnectCount);
        assertFalse(session.isConnectionActive());
    }

    @Test
    public void aNonPayerIsAskedAgainAnHourLaterAndAPayerStatusEndsTheCheck() throws Exception {
        StandIn.Account account = StandIn.start().addAccount("42", "Star", "pw", null);
        SvGalaxy service = start(null);
        loggedIn(service).password = "pw";
        SharedPreferences prefs = service.getSharedPreferences(service.getString(R.string.pref_file), 0);
        String status = service.getString(R.string.pref_payer_status);
        service.requestPayerStatus();
        Await.until(() -> prefs.contains(status));
        assertEquals(0, prefs.getInt(status, -1));
        assertTrue(service.handler.hasMessages(60065007));

        account.payerStatus = 1;
        service.requestPayerStatus(); // as the hourly message does
        Await.until(() -> !service.handler.hasMessages(60065007));
        assertEquals(1, prefs.getInt(status, 0));
        service.requestPayerStatus();
        assertFalse(service.handler.hasMessages(60065007));
    }

    @Test
    public void aRegisteredPlayerJoiningADayLaterReportsTheReturnDayOnce() {
        SvGalaxy service = start(null);
        SharedPreferences adjust = service.getSharedPreferences("ru.quarodex.andgalaxy.adjust_specific", 0);
        adjust.edit().putBoolean("ppewd9", true).putLong("first_join", System.currentTimeMillis() - 2 * 86400000L).commit();
        loggedIn(service).processServerLine("JOIN 42 Star 0 0");
        assertTrue(adjust.getBoolean("9colzu", false));
        assertTrue(service.handler.hasMessages(20170306));
    }

    @Test
    public void featureFlagLinesSwitchTheApplicationsFlags() {
        SvGalaxy service = start(null);
        ChatController session = loggedIn(service);
        FeatureFlag mentions = (FeatureFlag) ((GalaxyApplication) service.getApplication()).flagSettings.flags.get("mentions_flag");
        session.processServerLine("FEATURE_FLAG mentions_flag :{\"enable\":false}");
        assertFalse(mentions.enabled);
        session.processServerLine("FEATURE_FLAG mentions_flag :{\"enable\":true}");
        assertTrue(mentions.enabled);
        session.processServerLine("FEATURE_FLAG mentions_flag :not json");
        assertFalse(mentions.enabled);
    }

    @Test
    public void theSignerSendsTheHeldRequestSigned() throws Exception {
        StandIn.start().addAccount("42", "Star", "pw", null);
        SvGalaxy service = start(null);
        ItemValue client = ((GalaxyApplication) service.getApplication()).getOkHttpClient();
        CompletableFuture<Response> answer = new CompletableFuture<>();
        Request held = new Request.Builder()
                .url("https://app.example/services/?a=get_payer_status&ajax=1&userID=42&password=pw&usercur=42").build();
        client.pendingRequests.add(new Pair<>(held, new Callback() {
            @Override public void onResponse(Call call, Response response) { answer.complete(response); }
            @Override public void onFailure(Call call, java.io.IOException e) { answer.completeExceptionally(e); }
        }));
        service.attachRequests(new KeySigner("secret"));
        Response response = answer.get(10, TimeUnit.SECONDS);
        assertEquals(200, response.code());
        // HMAC-SHA256 under "secret" of "a=get_payer_status&ajax=1&password=pw&userID=42&usercur=42", in hex
        assertEquals("6cd454ee389013c46efeaf0f4d4ff3df5bbb2e47c8c854bf4b432a4269e6d71d",
                response.request().header("X-Galaxy-Http-Sign"));
        assertTrue(client.pendingRequests.isEmpty());
    }
}
