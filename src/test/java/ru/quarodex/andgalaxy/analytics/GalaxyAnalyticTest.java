/*
 * Tests install-referrer handling under Robolectric. The test puts a fake store package in the
 * package manager and binds its referrer service name to a local stub. It then starts
 * AcGalaxyBrowserStart and reads the outcome from a local REFERRER broadcast and from the default
 * SharedPreferences. The first test checks that the referrer is read and stored once and that
 * later runs and broadcasts keep it. The second sends the referrer broadcast with malformed pairs.
 */
package ru.quarodex.andgalaxy.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;

/** The install referrer: read once on the first run and stored; later starts and broadcasts leave it alone. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyAnalyticTest {

    /** The Play Store's referrer service: a plain stand-in answering the referrer it is given. */
    static class PlayReferrerService extends IGetInstallReferrerService.Stub {
        String referrer;
        /**
         * Counts calls to c, so the test can check the service was queried only once over two
         * starts.
         */
        int reads;

        @Override
        public Bundle c(Bundle request) {
            // Each call answers with the current referrer field, so a changed field would show up
            // if the client asked again.
            reads++;
            Bundle answer = new Bundle();
            answer.putString("install_referrer", referrer);
            return answer;
        }
    }

    /**
     * Registers the package, its service component and the bind action's intent filter, then maps
     * that component to the stub, so the client's bindService reaches this object.
     */
    private static PlayReferrerService installPlayStore(Application app) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName component = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForService(component,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        PlayReferrerService service = new PlayReferrerService();
        shadowOf(app).setComponentNameAndServiceForBindService(component, service);
        return service;
    }

    @Test
    public void anInviteReferrerIsStoredOnceOnTheFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayReferrerService service = installPlayStore(app);
        String invite = "utm_source=friends&utm_medium=invite&utm_campaign=42&utm_content=Nova";
        service.referrer = invite;
        Intent[] reported = new Intent[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reported[0] = intent;
            }
        }, new IntentFilter("ru.mobtudio.andgalaxy.REFERRER"));

        // setup runs the activity to resumed; idling the main looper then delivers the queued
        // local broadcast.
        Robolectric.buildActivity(AcGalaxyBrowserStart.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast takes partner from utm_campaign (42) and referrer from utm_content (Nova).
        assertEquals("42 Nova", reported[0].getStringExtra("partner") + " " + reported[0].getStringExtra("referrer"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The whole referrer is stored URL-encoded, besides each utm value on its own.
        assertEquals(URLEncoder.encode(invite), prefs.getString("referrer_string", null));
        assertEquals("invite", prefs.getString("utm_medium", null));
        assertEquals("Nova", prefs.getString("utm_content", null));
        assertEquals("42", prefs.getString("utm_campaign", null));
        assertEquals("friends", prefs.getString("utm_source", null));

        // A later start doesn't ask the service again, and a later referrer broadcast changes nothing.
        service.referrer = "utm_source=other&utm_medium=partner&utm_campaign=7";
        Robolectric.buildActivity(AcGalaxyBrowserStart.class).setup();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", service.referrer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.reads);
        assertEquals(URLEncoder.encode(invite), prefs.getString("referrer_string", null));
        assertEquals("invite", prefs.getString("utm_medium", null));
        assertEquals("42", prefs.getString("utm_campaign", null));
    }

    @Test
    public void aReferrerBroadcastWithAnEmptyValueStoresTheOthers() {
        Application app = RuntimeEnvironment.getApplication();
        // utm_term has an empty value and utm_medium no '=' at all; utm_campaign=42 is still
        // stored.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_campaign=42&utm_term=&utm_medium"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", PreferenceManager.getDefaultSharedPreferences(app).getString("utm_campaign", null));
    }
}
