/*
 * Click dispatcher for the chat panel's buttons, plus emoji insertion. Depending on its kind, it
 * changes the panel's mention state, input text and icon visibility, or calls into the planet
 * activity and its fragments. The mention name and position live on the panel and are shared
 * across kinds: the clear icon always resets them, sending may reset them, and the mention button
 * sets them.
 */
package unnamed;

import android.text.Editable;
import android.text.method.TextKeyListener;
import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.views.GalaxyEditText;
import ru.quarodex.andgalaxy.views.planetview.PlanetView;

/**
 * Taps on the chat panel; the kind picks the view: 0 the clear icon (drops the mention and the
 * text), 1 the back icon (ends the move mode at the band's position), 2 send, 3 the options
 * button (planet menu), 4 the toolbar panel (the target's menu), 5 and 6 the arrows (back to the
 * own badge), 7 the mention button, 8 the emoji button. As an emoji listener it puts the picked
 * emoji into the input.
 */
public final class ChatPanelClickListener implements View.OnClickListener, EmojiListener {
    public final PlanetChatPanel panel;
    public final int kind;

    public ChatPanelClickListener(PlanetChatPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanetChatPanel panel = this.panel;
        AcGalaxyPlanet activity = panel.activity;
        switch (kind) {
            case 0:
                // The mention state is dropped before the input changes.
                panel.mentionName = null;
                panel.mentionPosition = 0;
                // The flag is raised before setPrefix edits the text, so that edit finds it
                // already set.
                panel.searchTextWatcher.suppressNext = true;
                panel.searchInput.setPrefix("");
                panel.clearIcon.setVisibility(View.GONE);
                return;
            case 1: {
                PlanetView planetView = panel.planetFragment != null ? panel.planetFragment.planetView : null;
                if (planetView != null) {
                    // Mode 0 is set before kickUser runs with the band's centre x. invalidate then
                    // redraws the view.
                    planetView.overlayMode = 0;
                    panel.kickUser(planetView.overlayLayer.centerX);
                    planetView.invalidate();
                }
                // The icons swap back even when there is no planet view.
                panel.backIcon.setVisibility(View.GONE);
                panel.sendButton.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                GalaxyEditText input = panel.searchInput;
                // Input that holds nothing but the prefix sends nothing.
                if (input.hasPrefixOnly()) {
                    return;
                }
                // The text is read before clearing, because clear empties this same editable.
                String text = input.getText().toString();
                panel.chatFragment.sendText(panel.mentionPosition, text, panel.mentionName);
                panel.searchTextWatcher.suppressNext = true;
                TextKeyListener.clear(input.getText());
                // The auto-send timestamp restarts at 0 for the next message.
                panel.searchTextWatcher.lastAutoSendMillis = 0L;
                // A message that starts with the trimmed mention keeps it. With mention "Bob, "
                // and text "Bob, hi", the two match on "Bob," and the prefix is restored; any
                // other text drops the mention.
                if (panel.mentionName != null && text.startsWith(panel.mentionName.trim())) {
                    panel.searchTextWatcher.suppressNext = true;
                    input.setPrefix(panel.mentionName);
                } else {
                    panel.mentionName = null;
                    panel.mentionPosition = 0;
                }
                return;
            }
            case 3:
                activity.showPlanetMenu();
                return;
            case 4:
                activity.showTargetMenu();
                return;
            case 5:
            case 6:
                if (panel.planetFragment != null) {
                    panel.planetFragment.selectObject(panel.planetFragment.defaultObjectId);
                }
                return;
            case 7: {
                ChatController client = activity.client;
                // Sets a mention only for a user target (type 1) who isn't ourselves, and only
                // when a data model exists to look up the name.
                if (client != null && client.dataModel != null && activity.menuTargetType == 1 && activity.menuTargetId != activity.myId) {
                    panel.setMention(activity.menuTargetId, client.dataModel.getUserName(activity.menuTargetId));
                }
                return;
            }
            default:
                // Kind 8 and any unlisted kind toggle the emoji panel. Before showing it, the
                // panel is collapsed and this listener is registered to receive the picks.
                if (activity.emojiPanel.getVisibility() == View.VISIBLE) {
                    activity.hideEmojiPanel();
                } else {
                    panel.collapse();
                    activity.showEmojiPanel(this);
                }
        }
    }

    @Override
    public void insert(String s) {
        GalaxyEditText input = panel.searchInput;
        Editable text = input.getText();
        // A position of -1 (no selection) is clamped to 0, so the emoji then goes at the start.
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        // min and max reorder a backwards selection, so 5..2 replaces 2..5. An empty range just
        // inserts.
        text.replace(Math.min(start, end), Math.max(start, end), s);
    }
}
