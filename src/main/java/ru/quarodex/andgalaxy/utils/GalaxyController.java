/*
 * Holds one activity until release() clears the reference. After release the field is null, so the
 * activity can be garbage-collected.
 */
package ru.quarodex.andgalaxy.utils;

import android.app.Activity;

/** The start screen's controller: holds the screen while it lives, let go on its destroy. */
public class GalaxyController {
    private Activity activity;

    public GalaxyController(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
