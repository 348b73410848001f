/*
 * Data for one page plus the code that builds its view; PersonsAdapter calls createView each time
 * the page is instantiated.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** One stored character on the start screen's pager: its id and its two pictures. */
final class PersonItem {
    final AcGalaxyMain activity;
    final String id;
    final String img0;
    final String img1;

    PersonItem(AcGalaxyMain activity, String id, String img0, String img1) {
        this.activity = activity;
        this.id = id;
        this.img0 = img0;
        this.img1 = img1;
    }

    /** The page: the character's pictures above its id. */
    View createView(ViewGroup container) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        for (String img : new String[]{img0, img1}) {
            // Null or empty image strings are skipped, so a person with no pictures gets only the
            // id text.
            if (img != null && img.length() > 0) {
                ImageView picture = new ImageView(activity);
                // Glide loads each picture asynchronously into its view, tied to the activity's
                // lifecycle.
                Glide.with(activity).load(img).into(picture);
                // Height 0 with weight 1 makes the pictures share the free height equally; for
                // example, two pictures get 400 px each out of 800.
                page.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
            }
        }
        // The id text is added last and has no weight, so it keeps its own height below the
        // pictures.
        TextView name = new TextView(activity);
        name.setGravity(Gravity.CENTER);
        name.setText(id);
        page.addView(name);
        return page;
    }
}
