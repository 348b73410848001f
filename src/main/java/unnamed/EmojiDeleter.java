/*
 * Static pass-through to EmojiCompat's surrounding-text deletion. An instance only carries a kind
 * code.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/** Deletes whole emoji around the cursor for EmojiInputConnection, through EmojiCompat. */
public final class EmojiDeleter {
    public final int kind;

    public EmojiDeleter(int kind) {
        this.kind = kind;
    }

    public static boolean delete(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        // Returns false when EmojiCompat did not handle the deletion, leaving ordinary deletion to
        // the caller.
        return EmojiCompat.handleDeleteSurroundingText(connection, editable, before, after, inCodePoints);
    }
}
