package ru.quarodex.andgalaxy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.Await;
import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.OnPlanet;
import ru.quarodex.andgalaxy.R;
import standin.Chat;
import standin.StandIn;
import unnamed.AuthData;
import unnamed.ChatController;
import unnamed.DbConnection;

/** Push messages and push tokens, delivered to the services as Firebase delivers them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A data message as the library receives it (with its notification part, gcm.n.*). */
    private static RemoteMessage push(String action, String id, String shortText, String fullText, String url) {
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        data.putString("google.message_id", "0:" + id);
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "body " + id);
        data.putString("action", action);
        data.putString("id", id);
        data.putString("short_text", shortText);
        data.putString("full_text", fullText);
        data.putString("url", url);
        return new RemoteMessage(data);
    }

    @Test
    public void twoMessagesGiveTwoNotificationsAndOtherActionsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new DbConnection(app, 19).saveAccount(new AuthData("5", "Vega", "p5", null));
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push("message", "5", "Hi Vega", "A long letter", "https://app.example/letter"));
        service.onMessageReceived(push("message", "9", "Hello", null, null));
        service.onMessageReceived(push("bonus", "7", "Ignored", "Ignored", null));
        Await.until(() -> shadowOf(manager).size() >= 2);
        Thread.sleep(300); // the time a wrongly taken "bonus" would need for a third: nothing else shows it stays away
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        List<String> texts = new ArrayList<>();
        for (Notification n : shown) {
            texts.add(n.extras.getString(Notification.EXTRA_TITLE) + "|" + n.extras.getString(Notification.EXTRA_TEXT)
                    + "|" + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        }
        assertTrue(texts.toString(), texts.contains("Vega|Hi Vega|A long letter"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.app_name) + "|Hello|null"));

        Notification letter = shadowOf(manager).getNotification(R.string.app_name + "5".hashCode());
        Intent tap = shadowOf(letter.contentIntent).getSavedIntent();
        assertEquals("ru.quarodex.andgalaxy.activities.AcGalaxyLogin", tap.getComponent().getClassName());
        assertEquals("5", tap.getStringExtra("id"));
        assertEquals("https://app.example/letter", tap.getStringExtra("url"));
        assertEquals("A long letter", tap.getStringExtra("full_text"));
    }

    @Test
    public void dataOnlyMessagesShowTheirNotifications() throws Exception {
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (String id : new String[] {"5", "9"}) {
            Bundle data = new Bundle(); // no notification part (gcm.n.*)
            data.putString("from", "1234567890");
            data.putString("action", "message");
            data.putString("id", id);
            if (id.equals("5")) {
                data.putString("short_text", "Hi " + id); // "9" comes without a text
            }
            service.onMessageReceived(new RemoteMessage(data));
        }
        Await.until(() -> shadowOf(manager).size() == 2);
    }

    @Test
    public void aNewTokenIsStoredAndReachesTheChatServer() throws Exception {
        StandIn.start().addAccount("5", "Vega", "p5", null);
        SvGalaxy chatService = Robolectric.buildService(SvGalaxy.class).create().get();
        ChatController chat = chatService.getSession();
        Chat.Session session = OnPlanet.logIn(chat, 5, "p5", "Vega");
        try {
            Robolectric.buildService(GcmIntentService.class).create().get().onNewToken("tok-1");
            assertEquals("tok-1", chatService.getSharedPreferences("AcGalaxyPlanet", 0).getString("registration_id", null));
            Await.until(() -> session.received.contains(":googleplay TOKEN tok-1"));
            assertTrue(session.received.toString(), session.received.contains(":googleplay TOKEN tok-1"));
            // the screen comes back: the requests' language (X-Galaxy-Lng) stays the app's
            chat.setForeground(true);
            GalaxyApplication app = (GalaxyApplication) chatService.getApplication();
            assertEquals(app.language, app.getDeviceInfo().language);
        } finally {
            Await.closed(chat);
        }
    }

    @Test
    public void aRefreshedInstanceIdTokenIsStoredAndAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        // The merged manifest's entry of firebase-iid and firebase-installations, which FirebaseApp reads.
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.packageName = app.getPackageName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.iid.Registrar", "com.google.firebase.components.ComponentRegistrar");
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1234567890:android:abc")
                .setProjectId("galaxy-test").setApiKey("AIzaSyTestKey-0000000000000000000000000").setGcmSenderId("1234567890").build());
        // The token the library keeps for the default sender (firebase-iid's store).
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("|T|1234567890|*", "{\"token\":\"tok-2\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("ru.quarodex.andgalaxy.registration_complete"));

        Robolectric.buildService(InstanceIDListenerService.class).create().get().onTokenRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok-2", app.getSharedPreferences("AcGalaxyPlanet", 0).getString("registration_id", null));
        assertEquals(1, received.size());
    }
}
