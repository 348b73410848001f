/*
 * Holds the icon URL, tag, styled text, optional colour and duration of a popup, as they were when
 * it was queued.
 */
package unnamed;

import android.text.SpannableString;

/** A popup waiting for the one on screen to close. */
public final class PopupMessage {
    public final String iconUrl;
    public final String tag;
    public final SpannableString text;
    public final Integer color;
    public final int duration;

    public PopupMessage(String iconUrl, String tag, SpannableString text, Integer color, int duration) {
        this.iconUrl = iconUrl;
        this.tag = tag;
        this.text = text;
        this.color = color;
        this.duration = duration;
    }
}
