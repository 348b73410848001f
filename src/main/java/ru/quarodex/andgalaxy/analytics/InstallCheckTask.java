/*
 * doInBackground gets the advertising id using the first Context passed to execute. onPostExecute
 * then runs on the main thread and hands the id to sendTracking.
 */
package ru.quarodex.andgalaxy.analytics;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising id off the main thread, then sends the receiver's referrer with that id as
 * its code (null when the lookup fails).
 */
final class InstallCheckTask extends AsyncTask<Context, Void, String> {
    private final GalaxyAnalytic analytic;

    InstallCheckTask(GalaxyAnalytic analytic) {
        this.analytic = analytic;
    }

    @Override
    protected String doInBackground(Context... params) {
        try {
            // The lookup blocks, so it must stay off the main thread; any exception yields null
            // instead of an id.
            return AdvertisingIdClient.getAdvertisingIdInfo(params[0]).getId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String advertisingId) {
        // referrer is read when the task completes, not when it starts.
        analytic.sendTracking(analytic.referrer, advertisingId);
    }
}
