/*
 * Adds the system bar insets to a view's saved padding, choosing which sides to pad by kind. It
 * serves both as an inset presenter and as a padding listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The chat panel's inset callbacks; the kind picks the view: 0 the input bar, 1 the input's text
 * watcher (no insets), 2 the clear icon, 4 the fragment area, 5 the bottom buttons.
 */
public final class ChatPanelCallback implements PlanetPresenter, PaddingListener {
    public final PlanetChatPanel panel;
    public final int kind;

    public ChatPanelCallback(PlanetChatPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, Rect padding) {
        // The inset mask 519 is passed as it stands; only the left, right and bottom sides of the
        // result are used.
        Insets bars = insets.getInsets(519);
        // Padding is rebuilt from the saved rect on every pass, so repeated passes don't stack:
        // left 16 plus a bar of 48 gives 64 each time.
        switch (this.kind) {
            case 0:
                // the input bar keeps clear of the side and bottom bars; the keyboard lift is added by setKeyboardShown
                view.setPadding(padding.left + bars.left, padding.top, padding.right + bars.right, padding.bottom + bars.bottom);
                break;
            case 2:
                // Kind 2 adds only the right inset.
                view.setPadding(padding.left, padding.top, padding.right + bars.right, padding.bottom);
                break;
            // Every other kind gets the left and right insets, with top and bottom kept as saved.
            default:
                view.setPadding(padding.left + bars.left, padding.top, padding.right + bars.right, padding.bottom);
                break;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect padding) {
        // Works like the default branch above, whatever the kind.
        Insets bars = insets.getInsets(519);
        view.setPadding(padding.left + bars.left, padding.top, padding.right + bars.right, padding.bottom);
        return insets;
    }
}
