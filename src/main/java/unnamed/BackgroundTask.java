/*
 * Looks up the advertising id in doInBackground and hands the result to onPostExecute on the main
 * thread. There kind decides which screen or report receives it. target is cast by kind, so kind
 * has to match the type of target.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;
import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Reads the advertising id off the main thread, by kind: 0 for the start screen and 1 for the
 * planet screen on resume (a lookup that works clears the screen's error code), 2 for an install-referrer report (the id is
 * sent with the referrer as its code).
 */
public final class BackgroundTask extends AsyncTask<Object, Void, String> {
    public final int kind;
    public final Object target;

    public BackgroundTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    protected String doInBackground(Object... params) {
        // Kind 2 takes its context from the execute arguments, because its target is a report
        // rather than a context. Kinds 0 and 1 use the screen itself.
        Context context = kind == 2 ? (Context) params[0] : (Context) target;
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            // Any exception becomes null, so onPostExecute sees null and never an exception.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String advertisingId) {
        switch (kind) {
            case 2: {
                ComponentRegistry report = (ComponentRegistry) target;
                // The report is sent even when the id is null; its stored data is passed first, as
                // a String.
                report.sendReport((String) report.data, advertisingId, "INSTALL_REFERRER");
                return;
            }
            case 1:
                // A null id leaves the recorded error in place.
                if (advertisingId != null) {
                    ((AcGalaxyPlanet) target).playServicesError = null;
                }
                return;
            // Any kind other than 1 or 2 is handled as the start screen.
            default:
                if (advertisingId != null) {
                    ((AcGalaxyBrowserStart) target).errorCode = null;
                }
        }
    }
}
