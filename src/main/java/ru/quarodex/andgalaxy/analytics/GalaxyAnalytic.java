/*
 * Handles the Play Store install-referrer broadcast: it decodes the referrer, stores it and its
 * utm_* parameters once in the default shared preferences, then reports them. If it finds a
 * numeric utm_campaign or a utm_content entry, it sends those values to in-app receivers by local
 * broadcast. After that it either runs InstallCheckTask or sends tracking with the code "E_1". The
 * androidId, referrer and context fields are set in onReceive and read by sendTracking, so
 * sendTracking depends on onReceive having run.
 */
package ru.quarodex.andgalaxy.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.GoogleApiAvailability;

import java.net.URLDecoder;
import java.net.URLEncoder;

import unnamed.ContextHolder;

public class GalaxyAnalytic extends BroadcastReceiver {

    private String androidId = "";
    private String utmSource;
    String referrer;
    private Context context;

    @Override
    public void onReceive(Context context, Intent data) {
        this.context = context;
        new ContextHolder(context);

        // Read first so that any later sendTracking call carries the device id.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // Touching the extras unparcels them; a broken parcel aborts the handling
                extras.containsKey(null);
            }
        } catch (Exception e) {
            return;
        }

        String action = data.getAction();

        // Any other action ends the handling before anything is stored.
        if (!action.equals("com.android.vending.INSTALL_REFERRER"))
            return;

        String referrer = data.getStringExtra("referrer");
        if (referrer == null)
            return;

        // The field keeps the decoded form used for parsing. The local variable is what gets
        // stored, and it is re-encoded if it holds '=': "utm_campaign=12&x=1" is stored as
        // "utm_campaign%3D12%26x%3D1".
        this.referrer = URLDecoder.decode(referrer);

        if (referrer.contains("="))
            referrer = URLEncoder.encode(referrer);

        if (this.referrer == null || this.referrer.length() == 0)
            return;

        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        // Only the first referrer is ever kept; once referrer_string exists, later broadcasts
        // return before any tracking.
        if (pref.contains("referrer_string"))
            return;

        SharedPreferences.Editor editor = pref.edit();
        editor.putString("referrer_string", referrer);

        boolean send = false;
        boolean exists = false;

        String source = "";
        String content = "";

        if (this.referrer.contains("utm_campaign")) {
            String[] params = this.referrer.split("&");

            for (String param : params) {
                // A limit of -1 keeps trailing empty strings, so "utm_content=" yields
                // ["utm_content", ""]; it passes the length check and still sets send.
                String[] pair = param.split("=", -1);
                if (pair.length < 2)
                    continue;

                if (pair[0].equals("utm_campaign")) {
                    source = pair[1];

                    // The campaign is stored and marked as existing only if it is numeric: "42"
                    // sets exists, while "spring" is not stored but is still assigned to source.
                    try {
                        Integer.parseInt(pair[1]);
                        exists = true;
                        editor.putString("utm_campaign", pair[1]);
                    } catch (Exception e) {
                    }
                    continue;
                }

                if (pair[0].equals("utm_source")) {
                    utmSource = pair[1];
                    editor.putString("utm_source", pair[1]);
                    continue;
                }

                if (pair[0].equals("utm_term")) {
                    editor.putString("utm_term", pair[1]);
                    continue;
                }

                if (pair[0].equals("utm_medium")) {
                    editor.putString("utm_medium", pair[1]);
                    continue;
                }

                if (pair[0].equals("utm_content")) {
                    content = pair[1];
                    editor.putString("utm_content", pair[1]);
                    send = true;
                    continue;
                }
            }
        }

        // Runs after the loop, so for this source value it overwrites any parsed campaign with a
        // fixed value; it does not set exists, so the local broadcast is unaffected.
        if (utmSource != null && utmSource.equals("mobpartner")) {
            editor.putString("utm_campaign", "356");
        }


        editor.commit();

        // The local broadcast goes out only if a numeric campaign or a content value was found,
        // and it carries only the matching extras.
        if (send || exists) {
            Intent intent = new Intent("ru.mobtudio.andgalaxy.REFERRER");

            if (exists) {
                intent.putExtra("partner", source);
            }

            if (send) {
                intent.putExtra("referrer", content);
            }

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // With Google Play services available the install check runs, otherwise tracking is sent with "E_1"
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(GalaxyAnalytic.this.context) == 0) {
            new InstallCheckTask(GalaxyAnalytic.this).execute(context,
                    null, null);
        } else
            sendTracking(GalaxyAnalytic.this.referrer, "E_1");

    }

    /**
     * Builds a TrackingRequest from the given referrer and code plus the androidId captured in
     * onReceive, and sends it with the application context.
     */
    final void sendTracking(final String tracking0, final String _tracking1){
        TrackingRequest trackingRequest = new TrackingRequest();

        trackingRequest.setReferrer(tracking0);
        trackingRequest.setCode(_tracking1);
        trackingRequest.setAndroidId(androidId);

        trackingRequest.send("https://tracking.example/sms_services/tracking/android.php?androidId=", context.getApplicationContext());

    }
}
