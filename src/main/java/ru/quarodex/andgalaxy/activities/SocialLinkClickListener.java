/*
 * Base class for the per-network listeners, which only pass their string id.
 */
package ru.quarodex.andgalaxy.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a social network's page (a string resource) in the browser. */
class SocialLinkClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int url;

    SocialLinkClickListener(Activity activity, int url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The URL is read at click time, so it follows the current resources. If no app handles
        // VIEW for it, startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(url))));
    }
}
