/*
 * Drops a reply-style prefix from an edit text once the user edits it away. Only the state after
 * each change is checked; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.quarodex.andgalaxy.views.GalaxyEditText;

/** Watches a GalaxyEditText: once the text no longer begins with its prefix, the prefix is dropped. */
public final class PrefixWatcher implements TextWatcher {
    public final GalaxyEditText editText;
    public final int kind;

    public PrefixWatcher(GalaxyEditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String prefix = editText.prefix;
        // For example, with the prefix "@Bob, ", deleting the comma leaves text that no longer
        // starts with the prefix, so the prefix is cleared. A null or empty prefix is never
        // checked.
        if (prefix != null && !prefix.isEmpty() && !editable.toString().startsWith(prefix)) {
            editText.prefix = null;
            // The span that marks the prefix is removed too, so no styling stays on text that is
            // no longer a prefix. Later edits skip this block because the prefix is now null.
            editable.removeSpan(editText.prefixSpan);
        }
    }
}
