/*
 * Keeps the stored registration token current: when the Firebase instance ID token is refreshed,
 * it is saved to shared preferences and a local broadcast tells in-process listeners that
 * registration has completed.
 */
package ru.quarodex.andgalaxy.services;

import android.content.Intent;
import android.content.SharedPreferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

public class InstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences pref = getSharedPreferences(AcGalaxyPlanet.class.getSimpleName(), 0);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("registration_id", refreshedToken);
        // apply updates the in-memory preferences before returning, so a receiver of the broadcast
        // below that reads registration_id already sees the new token.
        prefEditor.apply();

        Intent registrationComplete = new Intent("ru.quarodex.andgalaxy.registration_complete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
