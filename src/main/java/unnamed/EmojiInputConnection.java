/*
 * Wraps a TextView's InputConnection so that both delete calls offer the request to EmojiDeleter
 * first. The wrapped connection handles the request only when EmojiDeleter.delete returns false.
 * When EmojiCompat is configured and loaded, the constructor also writes the emoji metadata
 * version and a replaceAll flag into the EditorInfo extras that the keyboard receives. It reads
 * EmojiCompat's private metadata repository by reflection through LibraryAccess.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EmojiDeleter deleter;
    public final TextView textView;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        super(inputConnection, false);
        EmojiDeleter emojiDeleter = new EmojiDeleter(12);
        this.textView = textView;
        this.deleter = emojiDeleter;
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            // Load state 1 is EmojiCompat's succeeded state; while loading, or after a failure, no
            // extras are written.
            if (emojiCompat.getLoadState() == 1) {
                if (editorInfo == null) {
                    return;
                }
                // Creates the extras bundle when it is absent so the puts below have somewhere to
                // write.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                MetadataRepo metadata = (MetadataRepo) LibraryAccess.get(LibraryAccess.get(emojiCompat, "mHelper"), "mMetadataRepo");
                metadata.getClass();
                BaseBundle baseBundle = editorInfo.extras;
                MetadataList viewHelper = metadata.getMetadataList();
                // Mirrors the flatbuffer accessor for the list's first field: __offset(4) looks
                // the field up in the vtable. A zero result means the field is absent, so version
                // 0 is stored. Otherwise the int is read from bb at bb_pos plus that offset.
                int __offset = (Integer) LibraryAccess.call(viewHelper, "__offset", new Class<?>[] {int.class}, 4);
                baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", __offset != 0 ? ((ByteBuffer) LibraryAccess.get(viewHelper, "bb")).getInt(__offset + (Integer) LibraryAccess.get(viewHelper, "bb_pos")) : 0);
                // Written as the constant false, not read from the EmojiCompat configuration.
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.deleter.getClass();
        // Short-circuit: super runs only when EmojiDeleter.delete returns false. The last argument
        // is false here and true in the code-point variant below, so the same deleter serves both
        // length units.
        return EmojiDeleter.delete(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editableText = this.textView.getEditableText();
        this.deleter.getClass();
        return EmojiDeleter.delete(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
