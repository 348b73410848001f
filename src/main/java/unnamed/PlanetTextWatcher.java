/*
 * Watches a planet screen's chat input: a typed newline sends the text and clears the box, other
 * edits may post a throttled position message, and the send button is enabled only for non-blank
 * text.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.widget.ImageView;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.views.GalaxyEditText;

public final class PlanetTextWatcher implements TextWatcher {
    public final GalaxyEditText editText;
    public final PlanetChatPanel planetScreen;
    public final ChatPanelCallback presenter;
    public boolean suppressNext;
    public long lastAutoSendMillis;

    public PlanetTextWatcher(final PlanetChatPanel planetScreen, final GalaxyEditText editText, final ChatPanelCallback presenter) {
        this.planetScreen = planetScreen;
        this.editText = editText;
        this.presenter = presenter;
    }

    public final void afterTextChanged(final Editable editable) {
    }

    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        final ImageView sendButton = this.planetScreen.sendButton;
        final PlanetTextWatcher searchTextWatcher = this.planetScreen.searchTextWatcher;
        final GalaxyEditText editText = this.editText;
        // A single inserted newline acts as Enter: it is removed and the rest is sent, but when
        // only the prefix is present nothing is sent.
        if (count == 1 && '\n' == charSequence.charAt(start)) {
            if (!editText.hasPrefixOnly()) {
                final StringBuilder sb = new StringBuilder(charSequence);
                sb.deleteCharAt(start);
                final String string = sb.toString();
                this.planetScreen.chatFragment.sendText(this.planetScreen.mentionPosition, string, this.planetScreen.mentionName);
                // Clearing the field fires another text change, so the search watcher is told to
                // skip its throttled send for it, and its timer is reset to 0.
                searchTextWatcher.suppressNext = true;
                TextKeyListener.clear(editText.getText());
                searchTextWatcher.suppressNext = true;
                searchTextWatcher.lastAutoSendMillis = 0L;
                // The mention stays as a prefix when the sent text began with it; otherwise the
                // mention is dropped and its position reset to 0.
                if (this.planetScreen.mentionName != null && string.startsWith(this.planetScreen.mentionName.trim())) {
                    editText.setPrefix(this.planetScreen.mentionName);
                } else {
                    final PlanetChatPanel panel = this.planetScreen;
                    panel.mentionName = null;
                    panel.mentionPosition = 0;
                }
            }
            return;
        }
        editText.getClass();
        // Sent at most once every 5 seconds
        if (this.suppressNext || this.lastAutoSendMillis + 5000L >= System.currentTimeMillis()) {
            // Example: a last send at 1000 ms and now at 5500 ms gives 6000 >= 5500, so nothing is
            // sent; at 6001 ms it would send. A set suppressNext is consumed here.
            this.suppressNext = false;
        } else {
            final PlanetChatPanel panel = this.presenter.panel;
            final AcGalaxyPlanet galaxyActivity = panel.galaxyActivity;
            final int position = panel.mentionPosition;
            final ChatController session = galaxyActivity.client;
            if (session != null) {
                // Sent only when the activity has a client; the text is the mention position, a
                // space and 1, for example "3 1".
                session.logger.send("" + position + " " + 1);
            }
            this.lastAutoSendMillis = System.currentTimeMillis();
        }
        // The button is enabled once one non-whitespace code point appears; stepping by charCount
        // keeps surrogate pairs together.
        if (!editText.hasPrefixOnly()) {
            final String string2 = editText.getText().toString();
            final int length = string2.length();
            int codePoint;
            for (int j = 0; j < length; j += Character.charCount(codePoint)) {
                codePoint = string2.codePointAt(j);
                if (!Character.isWhitespace(codePoint)) {
                    sendButton.setEnabled(true);
                    sendButton.setColorFilter(this.planetScreen.enabledColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
            }
        }
        // Reached for prefix-only, empty or all-whitespace text.
        sendButton.setEnabled(false);
        sendButton.setColorFilter(this.planetScreen.disabledColor, PorterDuff.Mode.SRC_IN);
    }
}
