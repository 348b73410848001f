/*
 * Edit text that can start with a coloured prefix followed by ", ". setPrefix either writes the
 * prefix with a highlightColor span and puts the cursor after it, or, for a null or empty prefix,
 * removes the span and clears the text. hasPrefixOnly tells whether the user has typed nothing
 * beyond that prefix. A PrefixWatcher is attached to every edit, and the back key clears focus.
 */
package ru.quarodex.andgalaxy.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.TextKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.PrefixWatcher;
import unnamed.ProtoBuilder;

public class GalaxyEditText extends AppCompatEditText {

	public String prefix;
	public int highlightColor = 0xFFFF00FF;
	public ForegroundColorSpan prefixSpan;

	public GalaxyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(new PrefixWatcher(this, 1));
	}

	public boolean hasPrefixOnly() {
		String prefix = this.prefix;
		// trim drops the trailing space: with prefix "Bob", the text "Bob, " becomes "Bob," and
		// matches.
		return prefix != null && !prefix.isEmpty() && getText().toString().trim().equals(this.prefix + ",");
	}

	public void setPrefix(String prefix_) {
		prefix = prefix_;
		if (prefix_ != null && !prefix_.isEmpty()) {
			SpannableString text = new SpannableString(ProtoBuilder.concat(new StringBuilder(), prefix, ", "));
			prefixSpan = new ForegroundColorSpan(highlightColor);
			// The span covers the prefix plus the comma: for "Bob" it spans 0 to 4, "Bob,".
			// INCLUSIVE_INCLUSIVE makes text typed at either edge take the colour too.
			text.setSpan(this.prefixSpan, 0, prefix.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			setText(text);
			setSelection(text.length());
		} else {
			getText().removeSpan(this.prefixSpan);
			// Clears all of the text, not just the prefix.
			TextKeyListener.clear(getText());
		}
	}

	public @Override boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// The event is not consumed here, so super still handles back after focus is cleared.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			clearFocus();
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
